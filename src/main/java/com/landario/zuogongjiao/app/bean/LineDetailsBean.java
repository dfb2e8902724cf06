/*
 * Describes a line-detail reply in which the same obj JSON is read into two shapes. BothObj builds
 * a Both, which fills the LineDetailDataBean fields and keeps an ObjBean reading in its view
 * field. Callers reach the first shape through the public obj field and the second through
 * getObj(), while setObj goes the other way by wrapping a given ObjBean in a fresh Both. The data
 * field holds a third shape built from LineDetailsDataBean's nested types, whose key names are
 * camelCase where ObjBean's are lower case.
 */
package com.landario.zuogongjiao.app.bean;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A line's detail answer. Two generations read its "obj": the real-time screens as a
 * LineDetailDataBean (the obj field: firstDetail, upStation ...), the custom-line screens and the
 * arrival runnables as an ObjBean (getObj(): station, carList, currentStation, route, mapPath).
 * The obj is read both ways from the same JSON.
 */
public class LineDetailsBean implements Serializable {
    /**
     * Gson reads this field through BothObj instead of its reflective reading, so obj becomes a
     * Both when the JSON value is an object and stays null otherwise.
     */
    @JsonAdapter(BothObj.class)
    public LineDetailDataBean obj;
    /**
     * status is text, and nothing here checks its value, so callers decide what counts as success.
     */
    public String status;
    public DataBean data;

    /**
     * Returns the ObjBean reading only when obj is a Both. A null obj, or a plain
     * LineDetailDataBean assigned straight to the public field, gives null, since instanceof is
     * false for both.
     */
    public ObjBean getObj() {
        return obj instanceof Both ? ((Both) obj).view : null;
    }

    /**
     * Wraps the given bean in a new Both whose LineDetailDataBean fields keep their defaults, so
     * after this call obj shows an empty first reading. Passing null still stores a Both, and
     * getObj() then returns null.
     */
    public void setObj(ObjBean obj) {
        Both both = new Both();
        both.view = obj;
        this.obj = both;
    }

    /** The obj as a LineDetailDataBean that also holds its ObjBean reading. */
    public static class Both extends LineDetailDataBean {
        /**
         * Transient, so Java serialization and Gson's default writing both skip it, and a copy
         * made either way has a null view and returns null from getObj(). It is package-private,
         * so only code in this package sets it directly.
         */
        transient ObjBean view;
    }

    /** Reads the obj once as each of the two beans. */
    public static class BothObj implements JsonDeserializer<LineDetailDataBean> {
        /**
         * Reads the same JSON object twice, once per shape, and each read skips keys its shape
         * does not declare. For {"route":{"price":"2"},"station":[]}, view gets route.price "2"
         * and an empty station list, while the Both gets only the keys LineDetailDataBean
         * declares.
         */
        @Override
        public LineDetailDataBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Anything but a JSON object (an array, a primitive or JSON null) yields null instead
            // of an error.
            if (json == null || !json.isJsonObject()) {
                return null;
            }
            // Both reads use a new default Gson rather than the given context, so adapters
            // registered on the caller's Gson do not apply inside obj.
            Gson gson = new Gson();
            Both both = gson.fromJson(json, Both.class);
            // view must be filled here, after the first read, because it is transient and the
            // first read leaves it null.
            both.view = gson.fromJson(json, ObjBean.class);
            return both;
        }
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
     * The third shape mirrors ObjBean's five parts but uses LineDetailsDataBean's types, so a
     * station here has stationId where ObjBean's has stationid. Gson matches key names exactly, so
     * a JSON "stationId" key fills only this shape's station.
     */
    public static class DataBean implements Serializable {
        public List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> carList;
        public List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> station;
        public LineDetailsBean.LineDetailsDataBean.LineDetailsCurrentStation currentStation;
        public LineDetailsBean.LineDetailsDataBean.LineDetailsRoute route;
        public LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath mapPath;

        public List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> getCarList() {
            return carList;
        }

        public void setCarList(List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> carList) {
            this.carList = carList;
        }

        public List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> getStation() {
            return station;
        }

        public void setStation(List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> station) {
            this.station = station;
        }

        public LineDetailsBean.LineDetailsDataBean.LineDetailsCurrentStation getCurrentStation() {
            return currentStation;
        }

        public void setCurrentStation(LineDetailsBean.LineDetailsDataBean.LineDetailsCurrentStation currentStation) {
            this.currentStation = currentStation;
        }

        public LineDetailsBean.LineDetailsDataBean.LineDetailsRoute getRoute() {
            return route;
        }

        public void setRoute(LineDetailsBean.LineDetailsDataBean.LineDetailsRoute route) {
            this.route = route;
        }

        public LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath getMapPath() {
            return mapPath;
        }

        public void setMapPath(LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath mapPath) {
            this.mapPath = mapPath;
        }
    }

    /**
     * Has no fields of its own and only groups the types that DataBean uses.
     */
    public static class LineDetailsDataBean implements Serializable {

        /**
         * Time, distance and position all arrive as text, so callers must parse them; an absent
         * value is null rather than 0.
         */
        public static class LineDetailsCarlist implements Serializable {
            public String time;
            public String distance;
            public String latitude;
            public String longitude;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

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

        /**
         * Holds the same four values as ObjBean.StationBean, except that the id key is stationId
         * rather than stationid.
         */
        public static class LineDetailsStations implements Serializable {
            public String name;
            public String stationId;
            public String latitude;
            public String longitude;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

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

        /**
         * The path is a list of points kept as latitude and longitude text; it is null when absent
         * and keeps the order it was given in.
         */
        public static class LineDetailsMapPath implements Serializable {
            public List<LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath.LineDetailsMapPathArray> path;

            public List<LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath.LineDetailsMapPathArray> getPath() {
                return path;
            }

            public void setPath(List<LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath.LineDetailsMapPathArray> path) {
                this.path = path;
            }

            public static class LineDetailsMapPathArray implements Serializable {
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

        /**
         * Unlike ObjBean.CurrentStationBean, this type has no station number, only an id and a
         * name.
         */
        public static class LineDetailsCurrentStation implements Serializable {
            public String stationId;
            public String name;

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Carries four values RouteBean lacks (reversal, routeId, routeName and direction), all as
         * text, so code that needs them must read data.route and not getObj().route.
         */
        public static class LineDetailsRoute implements Serializable {
            public String startStation;
            public String endStation;
            public String startTime;
            public String endTime;
            public String price;
            public String reversal;
            public String routeId;
            public String routeName;
            public String direction;

            public String getStartStation() {
                return startStation;
            }

            public void setStartStation(String startStation) {
                this.startStation = startStation;
            }

            public String getEndStation() {
                return endStation;
            }

            public void setEndStation(String endStation) {
                this.endStation = endStation;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getReversal() {
                return reversal;
            }

            public void setReversal(String reversal) {
                this.reversal = reversal;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }
        }
    }

    /**
     * The shape behind getObj(). Its keys are lower case (stationid, startstation, starttime), so
     * JSON written with camelCase keys leaves these fields null.
     */
    public static class ObjBean implements Serializable {
        public List<LineDetailsBean.ObjBean.StationBean> station;
        public List<CarListBean> carList;
        public CurrentStationBean currentStation;
        public RouteBean route;
        public MapPathBean mapPath;

        public List<LineDetailsBean.ObjBean.StationBean> getStation() {
            return station;
        }

        public void setStation(List<LineDetailsBean.ObjBean.StationBean> station) {
            this.station = station;
        }

        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        public CurrentStationBean getCurrentStation() {
            return currentStation;
        }

        public void setCurrentStation(CurrentStationBean currentStation) {
            this.currentStation = currentStation;
        }

        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        public MapPathBean getMapPath() {
            return mapPath;
        }

        public void setMapPath(MapPathBean mapPath) {
            this.mapPath = mapPath;
        }

        public static class StationBean implements Serializable {
            public String name;
            public String latitude;
            public String longitude;
            public String stationid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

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

            public String getStationid() {
                return stationid;
            }

            public void setStationid(String stationid) {
                this.stationid = stationid;
            }
        }

        /**
         * Has no fields, so a carList read through this shape keeps only one empty element per
         * entry: its size, but no bus data.
         */
        public static class CarListBean implements Serializable {
        }

        /**
         * Adds stationno to the id and name. It is text, so ordering stations by it needs a parse,
         * since "10" sorts before "9" as a String.
         */
        public static class CurrentStationBean implements Serializable {
            public String stationid;
            public String name;
            public String stationno;

            public String getStationid() {
                return stationid;
            }

            public void setStationid(String stationid) {
                this.stationid = stationid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStationno() {
                return stationno;
            }

            public void setStationno(String stationno) {
                this.stationno = stationno;
            }
        }

        /**
         * Holds the start and end stations, the start and end times and the price, all as text
         * with lower-case key names.
         */
        public static class RouteBean implements Serializable {
            public String startstation;
            public String endstation;
            public String starttime;
            public String endtime;
            public String price;

            public String getStartstation() {
                return startstation;
            }

            public void setStartstation(String startstation) {
                this.startstation = startstation;
            }

            public String getEndstation() {
                return endstation;
            }

            public void setEndstation(String endstation) {
                this.endstation = endstation;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Has no fields, so a mapPath read through getObj() keeps no points; LineDetailsMapPath is
         * the type that holds a path list.
         */
        public static class MapPathBean implements Serializable {
        }
    }
}
