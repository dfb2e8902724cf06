package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class AddLineRecStationBean implements Serializable {
    public String data;
    public String message;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
