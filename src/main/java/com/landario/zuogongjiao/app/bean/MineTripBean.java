/*
 * Trip history reply. obj is a list of DataBean groups, each with a scheduleTime and the Schedule
 * entries under it. Every trip value, including ids, distance and carbon emission, is a String.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class MineTripBean implements Serializable {
    public String msg;
    public List<DataBean> obj;
    public String statusCode;
    public boolean success;

    /**
     * Non-static inner classes keep a reference to their enclosing instance, so Java serialization
     * of a DataBean or Schedule also writes the MineTripBean around it. This works only because
     * every level implements Serializable.
     */
    public class DataBean implements Serializable {
        public List<Schedule> schedule;
        public String scheduleTime;

        public class Schedule implements Serializable {
            public String carbonEmission;
            public String date;
            public String endStationId;
            public String endStationName;
            public String evaluateStatus;
            public String id;
            public String routeId;
            public String routeName;
            public String startStationId;
            public String startStationName;
            public String startTimeVal;
            public String timeUnit;
            public String trailDistance;
            public String userid;
            public String vehicleId;
            public String week;
        }
    }
}
