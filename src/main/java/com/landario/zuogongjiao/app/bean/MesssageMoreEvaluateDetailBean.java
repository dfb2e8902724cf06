/*
 * Reply for a further evaluation's detail. It mirrors MesssageEvaluateDetailBean but holds a
 * MoreEvaluation record in place of EvaluationGeneral, and its Suggestions carry extra type and
 * status fields. Every value is a String, including star and tagSelected, so callers parse them as
 * needed.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class MesssageMoreEvaluateDetailBean {
    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

    public class Obj {
        public String destination;
        public MoreEvaluation moreEvaluation;
        public String name;
        public List<Suggestions> suggestions;

        /**
         * Adds evaluation_status, feedback_type, messagetype and topicid to the suggestion fields
         * of the sibling detail bean; these field names mix snake_case and lower case as they
         * stand.
         */
        public class Suggestions {
            public String attachpaths;
            public String citycode;
            public String content;
            public String createtime;
            public String evaluation_status;
            public String feedback_type;
            public String id;
            public String messagetype;
            public String topicid;
            public String userid;
            public String username;
        }

        /**
         * Carries a single star String instead of separate per-aspect stars, plus tagSelected,
         * kind and field1 as plain text.
         */
        public class MoreEvaluation {
            public String busPlateNumber;
            public String cityCode;
            public String createtime;
            public String direction;
            public String driver;
            public String field1;
            public String gmtCreate;
            public String id;
            public String kind;
            public String position;
            public String routeName;
            public String star;
            public String tagSelected;
            public String userId;
            public String userName;
        }
    }
}
