/*
 * Holds the parsed answer for the nearest station: a status code and a data block with the nearest
 * station, the lines stopping there with their next bus, and the other stations nearby. The
 * classes have getters only and nothing in them sets the fields, so each value is whatever the
 * parser stored, and a list or nested block missing from the answer reads as null.
 */
package com.landario.zuogongjiao.app.bean.nearby;

import java.util.List;

/**
 * Answer of query/nearestStation: the nearest station with its lines (arrival of each line's
 * next bus) and the other stations nearby.
 */
public class CommNearByBean {
    /**
     * An int here, while the other nearby answer and the station answer keep their status as a
     * String.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CurrentStationBean currentStation;
        /**
         * One entry per line and direction at currentStation; the station's own fields are not
         * repeated in each entry.
         */
        private List<CurrentStationLinesBean> currentStationLines;
        private List<NearbyStationsBean> nearbyStations;

        public CurrentStationBean getCurrentStation() {
            return currentStation;
        }

        public List<CurrentStationLinesBean> getCurrentStationLines() {
            return currentStationLines;
        }

        public List<NearbyStationsBean> getNearbyStations() {
            return nearbyStations;
        }

        public static class CurrentStationBean {
            private String stationId;
            private String name;
            /** Metres from the user. */
            private String distance;

            public String getStationId() {
                return stationId;
            }

            public String getName() {
                return name;
            }

            public String getDistance() {
                return distance;
            }
        }

        public static class CurrentStationLinesBean {
            private String routeId;
            private String routeName;
            private String direction;
            /**
             * The last station in this line's direction, as text, shown to tell the two directions
             * of one route apart.
             */
            private String endStation;
            /** Stations the next bus still has to pass ("" when none runs). */
            private String stationNumber;
            /** Minutes until it arrives ("" when none runs). */
            private String time;
            /** "0" coming, "1" passed. */
            private String type;

            public String getRouteId() {
                return routeId;
            }

            public String getRouteName() {
                return routeName;
            }

            public String getDirection() {
                return direction;
            }

            public String getEndStation() {
                return endStation;
            }

            public String getStationNumber() {
                return stationNumber;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Same three fields as CurrentStationBean but a separate type, so one can't be passed
         * where the other is expected without copying the fields.
         */
        public static class NearbyStationsBean {
            private String stationId;
            private String name;
            private String distance;

            public String getStationId() {
                return stationId;
            }

            public String getName() {
                return name;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
