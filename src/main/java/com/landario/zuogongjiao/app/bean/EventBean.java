/*
 * Carries a single refundTicket String through a getter and setter; it starts null until set.
 */
package com.landario.zuogongjiao.app.bean;

public class EventBean {
    String refundTicket;

    public String getRefundTicket() {
        return refundTicket;
    }

    public void setRefundTicket(String refundTicket) {
        this.refundTicket = refundTicket;
    }
}
