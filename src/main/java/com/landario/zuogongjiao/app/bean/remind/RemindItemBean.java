/*
 * Holds one reminder entry: a boolean flag plus line number, station name, next station and
 * reminder date strings. It can be built empty and filled through setters, or filled at once
 * through the five-argument constructor.
 */
package com.landario.zuogongjiao.app.bean.remind;

public class RemindItemBean {
    private boolean isRemind;
    private String lineNumber;
    private String stationName;
    private String nextStation;
    /**
     * remindDate is a plain String and is never parsed, so no date format is enforced.
     */
    private String remindDate;

    /**
     * Leaves isRemind false and every string field null.
     */
    public RemindItemBean() {
    }

    public RemindItemBean(boolean isRemind, String lineNumber, String stationName, String nextStation, String remindDate) {
        this.isRemind = isRemind;
        this.lineNumber = lineNumber;
        this.stationName = stationName;
        this.nextStation = nextStation;
        this.remindDate = remindDate;
    }

    /**
     * The boolean accessors follow the bean pattern for booleans: isRemind() reads the flag and
     * setRemind(boolean) writes it.
     */
    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getNextStation() {
        return nextStation;
    }

    public void setNextStation(String nextStation) {
        this.nextStation = nextStation;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }
}
