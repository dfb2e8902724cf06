/*
 * Holds an order-detail reply in public fields: a success flag, status code and message, plus obj
 * with the order's amounts, times, payment data and trip date, and a list of tourists. Every value
 * except success is a String, so callers parse prices, counts and times themselves.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.bean;

import java.util.List;

public class OrderDetailBean {
    public boolean success;
    public String statusCode;
    public String msg;
    public Obj obj;

    public class Obj {
        public String amount;
        public String cityCode;
        public String createTime;
        public String location;
        public String orderNo;
        public String payPerson;
        public String payTime;
        public String payType;
        public String pics;
        public String singlePrice;
        public String status;
        public String ticketNum;
        public String title;
        public String touristId;
        public String tripDate;
        public String userId;
        public String userName;
        public List<TouristSettingsList> touristSettingsList;

        public class TouristSettingsList {
            public String cardNo;
            public String id;
            public String name;
            public String phoneNo;
        }
    }
}
