package com.landario.zuogongjiao.app.bean;

/** A driven route's length (metres) and time (seconds), to sort buses by their way to a station. */
public class GaodeDriveAsynBean {
    private float distance;
    private long duration;

    public GaodeDriveAsynBean(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public Float getDistance() {
        return distance;
    }

    public Long getDuration() {
        return duration;
    }
}
