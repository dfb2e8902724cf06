package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FeedbackRecordBean {
    public String msg;
    public boolean success;
    public Obj obj;

    public class Obj {
        /**
         * Paging counters arrive as strings; parse them before comparing nowPage with totalPage.
         */
        public String total;
        public String pageShow;
        public String totalPage;
        public String nowPage;
        public String start;
        public List<Rows> rows;

        /**
         * Rows is nested two inner classes deep, so each row holds a reference to its enclosing
         * Obj.
         */
        public class Rows {
            public String evaluation_status;
            public String userName;
            public String url;
            public String createTime;
            public String content;
            public String name;
            public String id;
            public String userId;
            public String cityCode;
        }
    }
}
