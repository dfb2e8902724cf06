/*
 * Carries the start and end of a transfer search, each as a name plus latitude and longitude, in
 * public String fields that also have getters and setters.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class TransferPlansBean implements Serializable {
    /**
     * Coordinates stay text; Double.parseDouble throws NumberFormatException on empty or malformed
     * values and NullPointerException on an unset, null field.
     */
    public String startlat;
    public String startlng;
    /**
     * Start and end are independent; nothing here checks that both sets are filled.
     */
    public String startname;
    public String endlat;
    public String endlng;
    public String endname;

    public String getStartlat() {
        return startlat;
    }

    public void setStartlat(String startlat) {
        this.startlat = startlat;
    }

    public String getStartlng() {
        return startlng;
    }

    public void setStartlng(String startlng) {
        this.startlng = startlng;
    }

    public String getStartname() {
        return startname;
    }

    public void setStartname(String startname) {
        this.startname = startname;
    }

    public String getEndlat() {
        return endlat;
    }

    public void setEndlat(String endlat) {
        this.endlat = endlat;
    }

    public String getEndlng() {
        return endlng;
    }

    public void setEndlng(String endlng) {
        this.endlng = endlng;
    }

    public String getEndname() {
        return endname;
    }

    public void setEndname(String endname) {
        this.endname = endname;
    }
}
