/*
 * Weather answer: temperature, text, code and message inside a result envelope whose errMsg is
 * typed Object.
 */
package com.landario.zuogongjiao.app.bean;

public class WeatherBean {

    public Object errMsg;
    public ModelBean model;
    public int resultCode;
    public String resultMsg;

    public static class ModelBean {

        public String code;
        public String message;
        public String temperature;
        public String text;
    }
}
