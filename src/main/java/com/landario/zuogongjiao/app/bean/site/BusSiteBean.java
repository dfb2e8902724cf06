package com.landario.zuogongjiao.app.bean.site;

import java.util.List;

/** The lines stopping at a station, each with its nearest bus (stations and minutes away). */
public class BusSiteBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RouteBean> route;

        public List<RouteBean> getRoute() {
            return route;
        }

        public static class RouteBean {
            private String routeId;
            private String routeName;
            private String direction;
            private String endStation;
            /** Stations between the nearest bus and this station. */
            private String stationNumber;
            /** Minutes until it arrives. */
            private String time;
            /** "0" no bus yet, "1" on its way, "2" arriving. */
            private String type;
            public String site;
            /** The stop's platform of this line and direction. */
            private String stationId;

            public String getStationId() {
                return stationId;
            }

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
    }
}
