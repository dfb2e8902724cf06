/*
 * Holds an order-number reply: a success flag kept as text, not a boolean, the order number, and a
 * message. Every field is public and also has a getter and setter.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class OrdernoBean implements Serializable {
    public String success;
    public String orderno;
    public String msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
