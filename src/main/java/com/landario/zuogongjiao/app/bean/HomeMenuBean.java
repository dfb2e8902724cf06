package com.landario.zuogongjiao.app.bean;

/** One entry of the home menu: its title and the key (e.g. "online_car") that picks its icon and screen. */
public class HomeMenuBean {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
