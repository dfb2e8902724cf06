/*
 * Immutable carrier for a phone number, password and verification code: the constructor sets all
 * three once and the getters only read them back.
 */
package com.landario.zuogongjiao.app.event;

public class ThirdLoginEvent {

    private final String password;
    private final String phone;
    private final String verifyCode;

    public ThirdLoginEvent(String phone, String password, String verifyCode) {
        this.phone = phone;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
