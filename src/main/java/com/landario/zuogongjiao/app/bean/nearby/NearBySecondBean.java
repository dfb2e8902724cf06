/*
 * Holds the parsed nearby answer as two bands of stations, the five-minute walk and the ten-minute
 * walk, each a list of stations with the lines stopping at each. The five and ten bands repeat the
 * same nesting (station list, then station and line list) as separate types, so code reading both
 * bands has to handle each type on its own or copy between them. Only getters exist, so every
 * field is what the parser stored and any missing block or list reads as null.
 */
package com.landario.zuogongjiao.app.bean.nearby;

import java.util.List;

/**
 * The nearby answer the travel screen's list and map read: the stations within five and within
 * ten minutes' walk, each with the lines that stop there.
 */
public class NearBySecondBean {
    /**
     * Kept as a String here, unlike the int status of the nearest-station answer, so test it with
     * equals rather than ==.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the answer has no five-minute block; check it before calling
         * getStationList.
         */
        private WalkfiveBean walkfive;
        private WalktenBean walkten;

        public WalkfiveBean getWalkfive() {
            return walkfive;
        }

        public WalktenBean getWalkten() {
            return walkten;
        }

        /** Stations within five minutes' walk. */
        public static class WalkfiveBean {
            /**
             * One entry per station, nearest first only if the server sends them so; nothing here
             * sorts them.
             */
            private List<StationListBean> stationList;

            public List<StationListBean> getStationList() {
                return stationList;
            }

            public static class StationListBean {
                private StationBean station;
                /**
                 * The lines stopping at this station; an entry carries only route id and names, no
                 * arrival time.
                 */
                private List<LineBean> line;

                public StationBean getStation() {
                    return station;
                }

                public List<LineBean> getLine() {
                    return line;
                }

                public static class StationBean {
                    private String stationId;
                    private String name;
                    /**
                     * Latitude and longitude come as text and must be parsed to doubles before a
                     * map marker can use them.
                     */
                    private String latitude;
                    private String longitude;
                    /** Metres from the user. */
                    private String distance;

                    public String getStationId() {
                        return stationId;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getLatitude() {
                        return latitude;
                    }

                    public String getLongitude() {
                        return longitude;
                    }

                    public String getDistance() {
                        return distance;
                    }
                }

                public static class LineBean {
                    private String routeId;
                    private String routeName;
                    /**
                     * A shorter name of the route beside routeName, used where space is tight.
                     */
                    private String shortName;

                    public String getRouteId() {
                        return routeId;
                    }

                    public String getRouteName() {
                        return routeName;
                    }

                    public String getShortName() {
                        return shortName;
                    }
                }
            }
        }

        /** Stations within ten minutes' walk. */
        public static class WalktenBean {
            /**
             * Same shape as the five-minute list but typed as WalktenBean.StationListBean, which
             * is not assignable to the five-minute type.
             */
            private List<StationListBean> stationList;

            public List<StationListBean> getStationList() {
                return stationList;
            }

            /**
             * Repeats the five-minute station entry field for field, so a change to one band's
             * fields must be made in both.
             */
            public static class StationListBean {
                private StationBean station;
                private List<LineBean> line;

                public StationBean getStation() {
                    return station;
                }

                public List<LineBean> getLine() {
                    return line;
                }

                public static class StationBean {
                    private String stationId;
                    private String name;
                    private String latitude;
                    private String longitude;
                    /** Metres from the user. */
                    private String distance;

                    public String getStationId() {
                        return stationId;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getLatitude() {
                        return latitude;
                    }

                    public String getLongitude() {
                        return longitude;
                    }

                    public String getDistance() {
                        return distance;
                    }
                }

                public static class LineBean {
                    private String routeId;
                    private String routeName;
                    private String shortName;

                    public String getRouteId() {
                        return routeId;
                    }

                    public String getRouteName() {
                        return routeName;
                    }

                    public String getShortName() {
                        return shortName;
                    }
                }
            }
        }
    }
}
