package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** Route recommendation between two places: the lines (direct or with a transfer) to take. */
public class SearchODBean {
    public ObjBean obj;

    public static class ObjBean {
        public java.util.ArrayList<LineBean> routeList;
    }
}
