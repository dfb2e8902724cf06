/*
 * Answer holding a message and a data object whose only field is code. The fields are public and
 * also reachable through the getters.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class AddLineRecStationBean implements Serializable {
    public DataBean data;
    public String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {
        public String code;
    }
}
