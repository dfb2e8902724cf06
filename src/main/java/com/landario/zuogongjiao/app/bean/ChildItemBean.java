/*
 * Plain holder for four string values (line number, start-to text, station sum and left time),
 * each set and read through its own setter and getter with no checks.
 */
package com.landario.zuogongjiao.app.bean;

public class ChildItemBean {
    /**
     * All four fields are Strings, so numbers such as stationSum or leftTime are kept as text
     * exactly as given. With only the implicit no-arg constructor, each field stays null until its
     * setter is called.
     */
    private String lineNumber;
    private String startTo;
    private String stationSum;
    private String leftTime;

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getStartTo() {
        return startTo;
    }

    public void setStartTo(String startTo) {
        this.startTo = startTo;
    }

    public String getStationSum() {
        return stationSum;
    }

    public void setStationSum(String stationSum) {
        this.stationSum = stationSum;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }
}
