/*
 * Has the same response shape as FeedbackRecordBean's list form, but its entry class
 * FeedbackRecordDataBean1 is inner and non-static, so it cannot be created without an enclosing
 * FeedbackRecordBean1.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FeedbackRecordBean1 {
    public String msg;
    public boolean success;
    public List<FeedbackRecordDataBean1> obj;

    public class FeedbackRecordDataBean1 {
        public String attachpaths;
        public String citycode;
        public String contactinfo;
        public String content;
        public long createtime;
        public String id;
        public String sysLastReply;
        public String topicid;
        public int messagetype;
        public int userid;
        public String username;
    }
}
