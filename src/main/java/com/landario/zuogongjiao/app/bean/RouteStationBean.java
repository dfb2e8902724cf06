package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RouteStationBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class StationsBean implements Serializable {
        }
    }
}
