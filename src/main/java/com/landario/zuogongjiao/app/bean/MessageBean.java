/*
 * Holds the SMS login reply in three levels: the top-level outcome (a success flag and error
 * text), a model with the logged-in user and the password flag, and under that the user's profile
 * and access fields, all as strings.
 */
package com.landario.zuogongjiao.app.bean;

/**
 * Answer of the SMS login (api/baseUser/smsLogin): the user and whether the account has a password yet.
 */
public class MessageBean {
    public boolean success;
    public String errMsg;
    public ModelBean model;

    public static class ModelBean {
        public UserBean user;
        public boolean isPassword;

        /**
         * Fields are private with getters only and no setters, so code outside this class can read
         * the user's values but cannot change them.
         */
        public static class UserBean {
            private String key;
            private String type;
            private String userId;
            private String userName;
            private String phoneNo;
            private String iconURL;
            private String sex;
            private String cityName;
            private String backURL;
            private String sign;
            private String accessToken;

            public String getKey() { return key; }
            public String getType() { return type; }
            public String getUserId() { return userId; }
            public String getUserName() { return userName; }
            public String getPhoneNo() { return phoneNo; }
            public String getIconURL() { return iconURL; }
            public String getSex() { return sex; }
            public String getCityName() { return cityName; }
            public String getBackURL() { return backURL; }
            public String getSign() { return sign; }
            public String getAccessToken() { return accessToken; }
        }
    }
}
