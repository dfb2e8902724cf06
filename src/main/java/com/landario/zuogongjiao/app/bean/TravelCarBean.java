package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class TravelCarBean implements Serializable {

    public static class TravelCarData implements Serializable {

        public static class TravelCarInfo implements Serializable {
        }
    }

    public static class ObjBean implements Serializable {

        public static class DescBean implements Serializable {
        }
    }
}
