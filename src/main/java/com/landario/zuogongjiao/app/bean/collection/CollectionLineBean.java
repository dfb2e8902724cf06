/*
 * Holds one collected line as private fields with a plain getter and setter each and no logic
 * between them: id is an int and every other field is a String. Times, distances, prices, counts
 * and coordinates therefore arrive as text and must be parsed before any arithmetic or ordering,
 * and any String field left unset is null.
 */
package com.landario.zuogongjiao.app.bean.collection;

/**
 * A collected line at a chosen station, under a tag (home, work ...).
 */
public class CollectionLineBean {
    /**
     * An int defaults to 0, so an unset id cannot be told apart from a real id of 0 here.
     */
    private int id;
    private String busType;
    private String cityCode;
    /**
     * collectionStatus and status are separate fields; the class keeps no rule between them, so
     * updating one leaves the other as it was.
     */
    private String collectionStatus;
    private String direction;
    /**
     * distance and routeDistance are stored independently; nothing here derives one from the
     * other.
     */
    private String distance;
    private String endStation;
    /**
     * startTime and endTime are text, so String comparison only holds for fixed-width values:
     * "9:00" compares greater than "10:00" because '9' is greater than '1'.
     */
    private String endTime;
    /**
     * latitude and longitude are text; Double.parseDouble converts them and throws
     * NumberFormatException on empty or malformed text.
     */
    private String latitude;
    private String licensePlate;
    private String longitude;
    /**
     * price is text; parse it, for example with BigDecimal, before adding or comparing amounts.
     */
    private String price;
    private String routeDistance;
    /**
     * reversal is a String like the rest; no set of values is defined or checked here.
     */
    private String reversal;
    private String routeId;
    private String routeName;
    private String routeNo;
    private String routeType;
    /**
     * selectedStationID and stationId are two separate station fields with different
     * capitalisation of Id; the accessors keep each field's spelling, as getSelectedStationID and
     * getStationId.
     */
    private String selectedStationID;
    private String shortName;
    private String startStation;
    private String startTime;
    /**
     * stationNumber is text, so a count read from it must be parsed; Integer.parseInt throws
     * NumberFormatException for empty text.
     */
    private String stationNumber;
    private String status;
    /**
     * The tag is stored on each line, while CollectionDataBean also carries a name per group;
     * nothing here keeps the two equal.
     */
    private String tag;
    private String time;
    private String type;
    private String userId;
    private String vehicleId;
    private String stationName;
    private String stationId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRouteDistance() {
        return routeDistance;
    }

    public void setRouteDistance(String routeDistance) {
        this.routeDistance = routeDistance;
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

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getSelectedStationID() {
        return selectedStationID;
    }

    public void setSelectedStationID(String selectedStationID) {
        this.selectedStationID = selectedStationID;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStationNumber() {
        return stationNumber;
    }

    public void setStationNumber(String stationNumber) {
        this.stationNumber = stationNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
