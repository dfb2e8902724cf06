package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** The wallet bill answer: obj is the list of bill entries. */
public class BillBean {
    public boolean success;
    public String msg;
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
    }
}
