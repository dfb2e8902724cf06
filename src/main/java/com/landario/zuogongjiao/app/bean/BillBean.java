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

    /** One bill entry: what it was (e.g. 充值, 乘车), the amount in yuan (negative when spent), when. */
    public static class ObjBean {
        public String title;
        public String amount;
        public String createTime;
    }
}
