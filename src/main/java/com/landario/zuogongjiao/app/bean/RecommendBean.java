/*
 * Holds the recommendation reply: a success flag and message, and under obj three separate lists.
 * Each list is a plain field with no initial value, so any of them stays null when it is not set.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** Recommended ways between two places: regular lines, carpool matches and custom lines. */
public class RecommendBean {
    public boolean success;
    public String msg;
    public Obj obj;

    public static class Obj {
        public List<BaseRoutes> baseRoutes;
        public List<CarpoolMatchs> carpoolMatchs;
        public List<CustomLines> customLines;

        public static class BaseRoutes {
            public String routeid;
            public String routename;
            public String direction;
            public String endstation;
            /** Whether the line runs the other way too (text). */
            public String reversal;
        }

        public static class CarpoolMatchs {
            public String carpoolRouteName;
            public String startStationName;
            public String endStationName;
            /**
             * Price is a double here, while the required head count next to it is text.
             */
            public double price;
            public String requiredPersons;
        }

        public static class CustomLines {
            public String routeid;
            public String routename;
            public String startstation;
            public String endstation;
            /**
             * Price is a double, like the carpool price, so it can be used in arithmetic without
             * parsing.
             */
            public double price;
        }
    }
}
