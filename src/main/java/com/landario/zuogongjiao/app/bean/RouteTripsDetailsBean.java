package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RouteTripsDetailsBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class StationsBean implements Serializable {
        }

        public static class PointBean implements Serializable {
        }
    }
}
