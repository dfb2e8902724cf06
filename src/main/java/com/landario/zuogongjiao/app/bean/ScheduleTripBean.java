package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** A recruiting line's trip: its stations with the planned time at each. */
public class ScheduleTripBean {
    public int stateCode;
    public String message;
    public Data data;

    public static class Data {
        public List<Stations> stations;

        public static class Stations {
            public String stationId;
            public String stationName;
            public String planTime;
        }
    }
}
