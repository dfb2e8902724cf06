package com.landario.zuogongjiao.app.bean;

import java.util.List;

/**
 * A carpool order's progress: the matching so far (times in seconds, counts and prices as text)
 * and its messages (time in milliseconds as text).
 */
public class CarpoolDynamicBean {
    public boolean success;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String matchCostTime;
        public String matchExpectTime;
        public String matchedTimes;
        public String matchedPersons;
        public String expectAboardTime;
        public String initialAboardTime;
        public String realPrice;
        public String paidPrice;
        public String distance;
        public String startStation;
        public String endStation;
        public List<Dynamics> dynamics;

        public static class Dynamics {
            public String message;
            public String time;
        }
    }
}
