/*
 * Maps a feedback list response: msg, success and obj, whose entries carry contact info, content,
 * attachment paths, topic id, message type and the latest system reply.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FeedbackRecordBean {
    public String msg;
    public boolean success;
    /** The user's feedback entries (FeedbackRecordActivity reads the list form of the answer). */
    public List<FeedbackRecordDataBean> obj;

    /** One feedback entry, with the fields of FeedbackRecordBean1's entries. */
    public static class FeedbackRecordDataBean {
        public String attachpaths;
        public String citycode;
        public String contactinfo;
        public String content;
        /**
         * createtime is a long, whereas FeedbackSuggestionBean's createTime is a String; convert
         * explicitly when moving values between them.
         */
        public long createtime;
        public String id;
        public String sysLastReply;
        public String topicid;
        public int messagetype;
        public int userid;
        public String username;
    }

    /**
     * An inner class holding a page of Rows with total, nowPage and totalPage as Strings, so parse
     * them before arithmetic; unlike the static FeedbackRecordDataBean, it needs an enclosing
     * FeedbackRecordBean to be created.
     */
    public class Obj {
        public String total;
        public String pageShow;
        public String totalPage;
        public String nowPage;
        public String start;
        public List<Rows> rows;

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
