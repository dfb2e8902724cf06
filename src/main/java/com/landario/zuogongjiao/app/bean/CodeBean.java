/*
 * Bundles a city code, user id, ticket id, checking type and sign, all fixed by the single
 * constructor; with no getters or setters, these private fields can be read only through
 * reflection.
 */
package com.landario.zuogongjiao.app.bean;

public class CodeBean {

    private String cityCode;
    private String userId;
    private String ticketId;
    private String checkingType;
    private String sign;


    public CodeBean(String cityCode, String userId, String ticketId, String checkingType, String sign) {
        this.cityCode = cityCode;
        this.userId = userId;
        this.ticketId = ticketId;
        this.checkingType = checkingType;
        this.sign = sign;
    }
}
