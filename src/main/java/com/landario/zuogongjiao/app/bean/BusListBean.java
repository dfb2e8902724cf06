package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class BusListBean implements Serializable {
    public ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean implements Serializable {
        public boolean isRecommended;
        public CurrentBean current;

        public boolean isIsRecommended() {
            return isRecommended;
        }

        public void setIsRecommended(boolean isRecommended) {
            this.isRecommended = isRecommended;
        }

        public CurrentBean getCurrent() {
            return current;
        }

        public void setCurrent(CurrentBean current) {
            this.current = current;
        }

        public static class CurrentBean implements Serializable {
        }
    }

    public static class Obj implements Serializable {

        public static class ReachStationBuses implements Serializable {
            public PointBean point;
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

            public static class PointBean implements Serializable {
                public int latitude;
                public int longitude;

                public int getLatitude() {
                    return latitude;
                }

                public void setLatitude(int latitude) {
                    this.latitude = latitude;
                }

                public int getLongitude() {
                    return longitude;
                }

                public void setLongitude(int longitude) {
                    this.longitude = longitude;
                }
            }
        }

        public static class Current implements Serializable {

            public static class LineResult implements Serializable {

                public static class RouteSegments implements Serializable {
                    public double location;
                    public CenterBean center;
                    public String showName;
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
                        public String busType;

                        public String getBusType() {
                            return busType;
                        }

                        public void setBusType(String busType) {
                            this.busType = busType;
                        }
                    }

                    public static class CenterBean implements Serializable {
                        public String latitude;
                        public String longitude;

                        public String getLatitude() {
                            return latitude;
                        }

                        public void setLatitude(String latitude) {
                            this.latitude = latitude;
                        }

                        public String getLongitude() {
                            return longitude;
                        }

                        public void setLongitude(String longitude) {
                            this.longitude = longitude;
                        }
                    }
                }
            }
        }
    }
}
