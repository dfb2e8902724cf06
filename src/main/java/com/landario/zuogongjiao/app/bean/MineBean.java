/*
 * User profile reply. model holds a double balance next to card and user image, name and number
 * Strings, under an outer resultCode and messages.
 */
package com.landario.zuogongjiao.app.bean;

public class MineBean {
    public String errMsg;
    public ModelBean model;
    public int resultCode;
    public String resultMsg;

    public static class ModelBean {
        public double balance;
        public String cardImg;
        public String cardName;
        public String cardNo;
        public String cityCode;
        public String userImg;
        public String userName;
    }
}
