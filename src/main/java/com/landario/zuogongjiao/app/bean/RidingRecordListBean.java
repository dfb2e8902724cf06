package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** A page of the user's bus rides (model.records), with the page counters. */
public class RidingRecordListBean {
    public int resultCode;
    public String resultMsg;
    public boolean success;
    public ModelBean model;

    public static class ModelBean {
        public int current;
        public int pages;
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String id;
            public String routeName;
            public String amount;
            /** Boarding time (epoch text, as DateUtils.formatDate3 reads it). */
            public String upSwipeUtcTime;
            /** "0" not evaluated, "1" evaluated. */
            public String commentStatus;
            /** The list's "no records" row, not a ride. */
            public boolean noData;
        }
    }
}
