/*
 * Wraps a success flag, an error message and a model of user details; ModelBean offers getters
 * only, though its fields are public and can still be assigned directly.
 */
package com.landario.zuogongjiao.app.bean;

/** Answer of the older login, register and phone-binding calls. */
public class UserBean {

    /**
     * model is a reference that stays null unless filled, so test success and model before reading
     * user details.
     */
    public boolean success;
    public String errMsg;
    public ModelBean model;

    public static class ModelBean {
        public String userId;
        public String phoneNo;
        public String userName;
        public String iconURL;
        public String sex;
        public String cityName;
        public String backURL;
        public String sign;
        public String key;
        public String type;
        public String accessToken;

        public String getUserId() {
            return userId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * The getter is spelled getIconUrl while the field is iconURL; getBackUrl and backURL
         * differ the same way, so property-name and field-name tools see different names.
         */
        public String getIconUrl() {
            return iconURL;
        }

        public String getSex() {
            return sex;
        }

        public String getCityName() {
            return cityName;
        }

        public String getBackUrl() {
            return backURL;
        }

        public String getSign() {
            return sign;
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
