package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class BusListBean implements Serializable {

    public static class Obj implements Serializable {

        public static class ReachStationBuses implements Serializable {
        }

        public static class Current implements Serializable {

            public static class LineResult implements Serializable {

                public static class RouteSegments implements Serializable {
                }
            }
        }
    }
}
