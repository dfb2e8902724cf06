package com.landario.zuogongjiao.app.bean;

/** EventBus message of the city authority check: what the city screens do next (0 or 10: go on). */
public class HandlerTypeBean {
    private int type;

    public HandlerTypeBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
