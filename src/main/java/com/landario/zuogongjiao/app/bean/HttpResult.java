/*
 * A generic reply envelope holding an int state code, a message and a payload of type T, each
 * public with a getter and setter.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * T is erased at run time, so a reader must be given the full parameterized type to build data as
 * a T.
 */
public class HttpResult<T> implements Serializable {
    public int stateCode;
    public String message;
    public T data;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
