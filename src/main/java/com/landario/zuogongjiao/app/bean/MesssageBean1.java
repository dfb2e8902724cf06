/*
 * Response wrapper with a message, a success flag and a list of notice records. Each record's
 * createTime is a long, while its ids are Strings.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class MesssageBean1 {
    public String msg;
    public List<MessageDataBean> obj;
    public boolean success;

    /**
     * This is a non-static inner class, so creating one directly in Java needs an enclosing
     * MesssageBean1 instance.
     */
    public class MessageDataBean {
        public String busCompanyTitle;
        public String content;
        public long createTime;
        public String id;
        public String imgUrl;
        public String noticeId;
        public String userId;
    }
}
