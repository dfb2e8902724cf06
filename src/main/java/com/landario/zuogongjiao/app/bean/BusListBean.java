/*
 * Models a nested bus-position answer in which BusListBean holds one Obj. That Obj's Current pairs
 * a LineResult with the reachStationBuses list. The LineResult splits the route into segments,
 * each with a map center, a display name and a list of bus flags. Obj, Current and LineResult
 * expose only public fields, while the leaf types also have getters and setters. Any list or
 * nested object may be null when not filled and numbers default to 0, so a caller walking
 * obj.current.lineResult.routeSegments must check each step.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class BusListBean implements Serializable {
    public Obj obj;

    public Obj getObj() {
        return obj;
    }

    public void setObj(Obj obj) {
        this.obj = obj;
    }

    /**
     * Obj has no accessors, so isRecommended and current are read and written directly.
     */
    public static class Obj implements Serializable {
        /**
         * An int flag rather than a boolean; a new or unfilled Obj has 0.
         */
        public int isRecommended;
        public Current current;

        /**
         * Declared inside Obj but used from Current as Obj.ReachStationBuses, so moving either
         * class means updating that reference.
         */
        public static class ReachStationBuses implements Serializable {
            public PointBean point;
            /**
             * A count kept as an int. It reads 0 both when set to 0 and when never set, so the two
             * cases cannot be told apart.
             */
            public int leftStation;
            public String busPlate;
            public String busCode;

            public PointBean getPoint() {
                return point;
            }

            public void setPoint(PointBean point) {
                this.point = point;
            }

            public int getLeftStation() {
                return leftStation;
            }

            public void setLeftStation(int leftStation) {
                this.leftStation = leftStation;
            }

            public String getBusPlate() {
                return busPlate;
            }

            public void setBusPlate(String busPlate) {
                this.busPlate = busPlate;
            }

            public String getBusCode() {
                return busCode;
            }

            public void setBusCode(String busCode) {
                this.busCode = busCode;
            }

            /**
             * The coordinates are doubles, so a point that is present but has missing values reads
             * as 0.0, 0.0 rather than null; only a missing point itself is null.
             */
            public static class PointBean implements Serializable {
                public double latitude;
                public double longitude;

                public double getLatitude() {
                    return latitude;
                }

                public void setLatitude(double latitude) {
                    this.latitude = latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public void setLongitude(double longitude) {
                    this.longitude = longitude;
                }
            }
        }

        public static class Current implements Serializable {
            public LineResult lineResult;
            /**
             * Uses the same element type as Obj's nested class; the list is null, not empty, when
             * never set.
             */
            public List<Obj.ReachStationBuses> reachStationBuses;

            public static class LineResult implements Serializable {
                public List<RouteSegments> routeSegments;

                public static class RouteSegments implements Serializable {
                    public double location;
                    public CenterBean center;
                    public String showName;
                    /**
                     * Holds one BusDataBean per entry, each with a single boolean; the list is
                     * null when never set.
                     */
                    public List<BusDataBean> busDataList;

                    public double getLocation() {
                        return location;
                    }

                    public void setLocation(double location) {
                        this.location = location;
                    }

                    public CenterBean getCenter() {
                        return center;
                    }

                    public void setCenter(CenterBean center) {
                        this.center = center;
                    }

                    public String getShowName() {
                        return showName;
                    }

                    public void setShowName(String showName) {
                        this.showName = showName;
                    }

                    public List<BusDataBean> getBusDataList() {
                        return busDataList;
                    }

                    public void setBusDataList(List<BusDataBean> busDataList) {
                        this.busDataList = busDataList;
                    }

                    public static class BusDataBean implements Serializable {
                        public boolean busType;

                        public boolean getBusType() {
                            return busType;
                        }

                        public void setBusType(boolean busType) {
                            this.busType = busType;
                        }
                    }

                    /**
                     * Has the same two double fields as PointBean but is a separate type, so a
                     * point of one kind must be copied field by field into the other.
                     */
                    public static class CenterBean implements Serializable {
                        public double latitude;
                        public double longitude;

                        public double getLatitude() {
                            return latitude;
                        }

                        public void setLatitude(double latitude) {
                            this.latitude = latitude;
                        }

                        public double getLongitude() {
                            return longitude;
                        }

                        public void setLongitude(double longitude) {
                            this.longitude = longitude;
                        }
                    }
                }
            }
        }
    }
}
