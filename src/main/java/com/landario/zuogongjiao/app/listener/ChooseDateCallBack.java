package com.landario.zuogongjiao.app.listener;

/**
 * Told the date a wheel picker settled on (year, month and day as the picker shows them, e.g.
 * "2026", "12", "1"; day is empty where the picker has no day wheel).
 */
public interface ChooseDateCallBack {

    void choosed(String year, String month, String day);
}
