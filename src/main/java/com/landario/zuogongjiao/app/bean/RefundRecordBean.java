package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RefundRecordBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
        }
    }
}
