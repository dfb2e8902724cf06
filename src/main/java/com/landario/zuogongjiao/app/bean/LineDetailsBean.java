package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class LineDetailsBean implements Serializable {

    public static class LineDetailsDataBean implements Serializable {

        public static class LineDetailsCarlist implements Serializable {
        }

        public static class LineDetailsStations implements Serializable {
        }

        public static class LineDetailsMapPath implements Serializable {

            public static class LineDetailsMapPathArray implements Serializable {
            }
        }

        public static class LineDetailsCurrentStation implements Serializable {
        }

        public static class LineDetailsRoute implements Serializable {
        }
    }

    public static class ObjBean implements Serializable {

        public static class StationBean implements Serializable {
        }

        public static class CarListBean implements Serializable {
        }

        public static class CurrentStationBean implements Serializable {
        }

        public static class RouteBean implements Serializable {
        }

        public static class MapPathBean implements Serializable {
        }
    }
}
