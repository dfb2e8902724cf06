/*
 * Answer with a code and a nested data object holding one access token.
 */
package com.landario.zuogongjiao.app.bean;

public class TokenBean {

    public String code;
    public DataBean data;

    public static class DataBean {

        public String access_token;
    }
}
