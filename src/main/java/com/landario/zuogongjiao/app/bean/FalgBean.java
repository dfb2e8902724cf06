/*
 * Holds a boolean flag and a serverdate String behind getters and setters; flag starts false and
 * serverdate starts null until set.
 */
package com.landario.zuogongjiao.app.bean;

public class FalgBean {
    boolean flag;

    private String serverdate;

    public String getServerdate() {
        return serverdate;
    }

    public void setServerdate(String serverdate) {
        this.serverdate = serverdate;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
