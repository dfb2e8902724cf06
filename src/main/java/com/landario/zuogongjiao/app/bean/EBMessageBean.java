package com.landario.zuogongjiao.app.bean;

/** An EventBus message between the older screens ("show_down_finish", "city_change" ...). */
public class EBMessageBean {

    public String content;

    public EBMessageBean(String content) {
        this.content = content;
    }

    public String getMessage() {
        return content;
    }
}
