/*
 * Keeps a trip's start and end, each as an address plus latitude and longitude, in private String
 * fields reached only through getters and setters.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;

/** Start and end of a trip said by voice (addresses and their coordinates). */
public class SearchVoiceBean implements Serializable {
    private String startAddress;
    /**
     * Coordinates are text, so callers parse them before use; Double.parseDouble throws
     * NumberFormatException on empty text and NullPointerException on an unset, null field.
     */
    private String startLat;
    private String startLng;
    /**
     * The end fields mirror the start fields one for one; filling the start alone leaves all three
     * end values null.
     */
    private String endAddress;
    private String endLat;
    private String endLng;

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }
}
