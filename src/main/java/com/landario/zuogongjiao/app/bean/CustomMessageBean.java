package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomMessageBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class RecordsBean implements Serializable {
        }
    }
}
