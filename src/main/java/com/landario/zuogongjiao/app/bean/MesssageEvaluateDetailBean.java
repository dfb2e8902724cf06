/*
 * Reply for one evaluation's detail. obj bundles a name, destination and url, one
 * EvaluationGeneral record and a list of Suggestions entries. Every value, including the star
 * ratings and ids, is a String, so callers must parse text before comparing or averaging scores.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class MesssageEvaluateDetailBean {
    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

    /**
     * A non-static inner class, like the two classes inside it, so each needs an enclosing
     * instance when created directly in Java.
     */
    public class Obj {
        public String destination;
        public EvaluationGeneral evaluationGeneral;
        public String name;
        public List<Suggestions> suggestions;
        public String url;

        /**
         * One suggestion entry. attachpaths is held as a single String, not a list.
         */
        public class Suggestions {
            public String attachpaths;
            public String citycode;
            public String content;
            public String createtime;
            public String id;
            public String userid;
            public String username;
        }

        /**
         * The scored record: five separate star fields, one per rated aspect, plus route, vehicle
         * and user identifiers, all stored as text.
         */
        public class EvaluationGeneral {
            public String busArriveSpeedStar;
            public String busPlateNumber;
            public String cityCode;
            public String comfortInBusStar;
            public String comment;
            public String direction;
            public String driver;
            public String gmtCreate;
            public String id;
            public String position;
            public String ridingPlaceReasonableStar;
            public String routeId;
            public String routeName;
            public String serviceForDriverStar;
            public String stationFacilitiesStar;
            public String userId;
            public String userName;
        }
    }
}
