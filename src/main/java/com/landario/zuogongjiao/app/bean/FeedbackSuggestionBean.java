/*
 * Maps a response whose obj list groups entries under a dateTime String, each group holding Data
 * items with content, attachment paths, creation time, name and ids, all as text.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FeedbackSuggestionBean {
    public String msg;
    public boolean success;
    public List<Obj> obj;

    public class Obj {
        public String dateTime;
        public List<Data> data;

        public class Data {
            public String attachPaths;
            public String content;
            public String createTime;
            public String name;
            public String id;
            public String userid;
        }
    }
}
