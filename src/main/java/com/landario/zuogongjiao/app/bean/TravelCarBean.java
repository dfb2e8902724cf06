/*
 * Describes vehicles in two shapes side by side: obj is a list whose entries split each vehicle
 * into a bus object (type, plate number) and a desc object (distance, time, station number, type),
 * while data.travelCar is a flat list with comparable values in one object per vehicle. status
 * sits beside both branches. Every value is a String kept as given; nothing here converts units,
 * counts or times, and every class is Serializable.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class TravelCarBean implements Serializable {
    /**
     * Each obj entry holds bus and desc as separate references, either of which can be null, so
     * reading a plate number means checking the entry and its bus.
     */
    public List<TravelCarBean.ObjBean> obj;
    public String status;
    public DataBean data;

    public List<TravelCarBean.ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<TravelCarBean.ObjBean> obj) {
        this.obj = obj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The list holds TravelCarInfo, reached through the TravelCarData grouping class, and the
     * getter returns the stored reference rather than a copy.
     */
    public static class DataBean implements Serializable {
        public List<TravelCarBean.TravelCarData.TravelCarInfo> travelCar;

        public List<TravelCarBean.TravelCarData.TravelCarInfo> getTravelCar() {
            return travelCar;
        }

        public void setTravelCar(List<TravelCarBean.TravelCarData.TravelCarInfo> travelCar) {
            this.travelCar = travelCar;
        }
    }

    /**
     * Has no fields; it only groups the TravelCarInfo element type.
     */
    public static class TravelCarData implements Serializable {

        /**
         * stationNumber, distance and time are text, so sorting or comparing them as Strings goes
         * wrong: "10" orders before "9" because '1' is less than '9'. Parse them first.
         */
        public static class TravelCarInfo implements Serializable {
            public String type;
            public String stationNumber;
            public String licensePlate;
            public String distance;
            public String time;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStationNumber() {
                return stationNumber;
            }

            public void setStationNumber(String stationNumber) {
                this.stationNumber = stationNumber;
            }

            public String getLicensePlate() {
                return licensePlate;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }

    public static class ObjBean implements Serializable {
        public DescBean desc;
        public BusBean bus;

        public DescBean getDesc() {
            return desc;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        public BusBean getBus() {
            return bus;
        }

        public void setBus(BusBean bus) {
            this.bus = bus;
        }

        /**
         * Field names are all lower case, unlike TravelCarInfo's camel-case licensePlate, so
         * values cannot be copied between the two shapes by matching names.
         */
        public static class BusBean implements Serializable {
            public String bustype;
            public String busplatenumber;

            public String getBustype() {
                return bustype;
            }

            public void setBustype(String bustype) {
                this.bustype = bustype;
            }

            public String getBusplatenumber() {
                return busplatenumber;
            }

            public void setBusplatenumber(String busplatenumber) {
                this.busplatenumber = busplatenumber;
            }
        }

        /**
         * desc.type is kept apart from bus.bustype; nothing in this class links the two, so they
         * may hold different values.
         */
        public static class DescBean implements Serializable {
            public String distance;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
            public String time;
            public String stationnumber;
            public String type;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStationnumber() {
                return stationnumber;
            }

            public void setStationnumber(String stationnumber) {
                this.stationnumber = stationnumber;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
