/*
 * Feedback list reply. model is one page whose records hold comments with creator, time, city and
 * read state. current and pages are Strings while size and total are ints.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class ProblemFeedBackListBean {
    public String errMsg;
    public ModelBean model;
    public int resultCode;
    public String resultMsg;

    public static class ModelBean {
        public String current;
        public String pages;
        public List<RecordsBean> records;
        public int size;
        public int total;

        /**
         * The id, type and userId fields are ints and default to 0 when absent, whereas problemId
         * and readState stay Strings.
         */
        public static class RecordsBean {
            public String cityName;
            public String citycode;
            public String comment;
            public String commentPerson;
            public String createTime;
            public int id;
            public String problemId;
            public String readState;
            public int type;
            public int userId;
        }
    }
}
