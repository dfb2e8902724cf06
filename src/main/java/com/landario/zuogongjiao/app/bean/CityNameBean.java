/*
 * A place with an int id, a name, and its latitude and longitude as text, each behind a getter and
 * setter.
 */
package com.landario.zuogongjiao.app.bean;

/**
 * A place picked on the select-city screen (table selectCity).
 */
public class CityNameBean {
    private int id;
    private String name;
    /**
     * Kept as Strings, so a caller must parse them before using them as numbers; an unset value is
     * null.
     */
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
