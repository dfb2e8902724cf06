package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper: a page of notices (model.rows), or the older list's notices (obj).
 */
public class MesssageBean implements Serializable {
    public String errMsg;
    public Obj model;
    public String msg;
    public int resultCode;
    public String statusCode;
    public boolean success;
    /** The older message list (MessageActivity) reads its messages here. */
    public List<MessageDataBean> obj;

    /** A notice as the older notice list reads it (its content): the same record as a page row. */
    public static class MessageDataBean extends Obj.Rows {
    }

    public static class Obj implements Serializable {
        public String nowPage;
        public String pageShow;
        /**
         * The paging values next to this list (nowPage, total, totalPage and the rest) are all
         * held as text, not numbers.
         */
        public List<Rows> rows;
        public String start;
        public String total;
        public String totalPage;

        public static class Rows implements Serializable {
            public String cityCode;
            public String content;
            public String contentText;
            public String id;
            public String name;
            public String news_status;
            public String noticeRange;
            public String photoUrl;
            public String publishTime;
            public String title;
            public String url;
        }
    }
}
