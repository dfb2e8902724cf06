package com.landario.zuogongjiao.app.bean.collection;

/**
 * Answer of adding or deleting a collected line (status 200 = done).
 */
public class CollectionAddFeedBackBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
