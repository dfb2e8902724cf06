package com.landario.zuogongjiao.app.bean;

/**
 * One cell of the ticket date picker: the first seven cells are week-day headers (name only);
 * the rest are days with their ticket info ("有票" …), sale status (0 = not on sale) and whether
 * the user picked it.
 */
public class DataSelectBean {
    private String name;
    private String info;
    private int status;
    private boolean click;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public boolean isClick() {
        return click;
    }
}
