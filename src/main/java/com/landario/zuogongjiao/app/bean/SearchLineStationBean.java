package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class SearchLineStationBean implements Serializable {

    public static class SearchDataBean implements Serializable {

        public static class SearchDataRoute implements Serializable {
        }

        public static class SearchDataStation implements Serializable {
        }
    }

    public static class ObjBean implements Serializable {

        public static class StationsBean implements Serializable {
        }

        public static class RoutesBean implements Serializable {
        }

        public static class MyPois implements Serializable {
        }
    }
}
