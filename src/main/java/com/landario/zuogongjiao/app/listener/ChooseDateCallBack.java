package com.landario.zuogongjiao.app.listener;

/**
 * Told the date picked in a WheelDateUtils picker; a part that the picker does not offer is "".
 */
public interface ChooseDateCallBack {
    void choosed(String year, String month, String day);
}
