package com.landario.zuogongjiao.app.bean;

import java.util.List;

/**
 * A bus line's detail as the server returns it: the oldest screens read the {@code data} form
 * (route, stations, cars, the user's station, the map path), the module screens the {@code obj}
 * form (route, stations, current station, cars). Values come as text.
 */
public class LineDetailsBean {

    public String status;
    public String message;
    public LineDetailsDataBean data;
    public ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class LineDetailsDataBean {
        public LineDetailsRoute route;
        public List<LineDetailsStations> station;
        public List<LineDetailsCarlist> carList;
        public LineDetailsCurrentStation currentStation;
        public LineDetailsMapPath mapPath;

        public static class LineDetailsRoute {
            public String routeId;
            public String routeName;
            public String direction;
            public String startStation;
            public String endStation;
            public String startTime;
            public String endTime;
            public String price;
            /** "0" when the line may be switched to its other direction. */
            public String reversal;
        }

        public static class LineDetailsStations {
            public String stationId;
            public String name;
            public String latitude;
            public String longitude;
        }

        public static class LineDetailsCarlist {
            public String busNo;
            public String latitude;
            public String longitude;
            /** Metres to the user's station. */
            public String distance;
            /** Seconds to the user's station. */
            public String time;
        }

        public static class LineDetailsCurrentStation {
            public String stationId;
            public String name;
        }

        public static class LineDetailsMapPath {
            public List<LineDetailsMapPathArray> path;

            public static class LineDetailsMapPathArray {
                public String latitude;
                public String longitude;
            }
        }
    }

    public static class ObjBean {
        private RouteBean route;
        private List<StationBean> station;
        private List<CarListBean> carList;
        private CurrentStationBean currentStation;

        public RouteBean getRoute() {
            return route;
        }

        public List<StationBean> getStation() {
            return station;
        }

        public List<CarListBean> getCarList() {
            return carList;
        }

        public CurrentStationBean getCurrentStation() {
            return currentStation;
        }

        public static class RouteBean {
            private String startstation;
            private String endstation;
            private String starttime;
            private String endtime;
            private String price;

            public String getStartstation() {
                return startstation;
            }

            public String getEndstation() {
                return endstation;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class StationBean {
            private String stationid;
            private String name;
            private String latitude;
            private String longitude;

            public String getStationid() {
                return stationid;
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
        }

        public static class CurrentStationBean {
            private String stationid;
            private String stationno;
            private String name;

            public String getStationid() {
                return stationid;
            }

            public String getStationno() {
                return stationno;
            }

            public String getName() {
                return name;
            }
        }

        public static class CarListBean {
            private DescBean desc;

            public DescBean getDesc() {
                return desc;
            }

            public static class DescBean {
                private String stationnumber;
                private String type;

                public String getStationnumber() {
                    return stationnumber;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
