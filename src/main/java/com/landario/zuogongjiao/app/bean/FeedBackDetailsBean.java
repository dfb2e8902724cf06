/*
 * Maps one feedback item: result code and messages wrap a ModelBean with the problem text, tag,
 * image URL, handling and read states and submitter ids. The ModelBean also holds a list of
 * ListBean entries, each carrying its own comment, commentPerson, createTime and readState.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FeedBackDetailsBean {


    public int resultCode;
    public String errMsg;
    public ModelBean model;
    public String resultMsg;
    public boolean success;

    public static class ModelBean {

        public String comment;
        public String citycode;
        public String cityName;
        public String createTime;
        /**
         * handleState, readState, type and the ids are primitive ints, so an absent key reads as
         * 0.
         */
        public int handleState;
        public int id;
        public int readState;
        public String phoneNo;
        public String problems;
        public int tagId;
        public String imageUrl;
        public String tagDesciption;
        public int type;
        public int problemId;
        public int userId;
        public String userName;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String cityName;
            public String comment;
            public String citycode;
            public int problemId;
            public int userId;
            public int type;
            public String commentPerson;
            public String createTime;
            public int readState;
        }
    }
}
