/*
 * Answer for one tour order: amount, payment details, ticket count, trip date, user, and the
 * tourists registered on it with card number, name and phone.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class TourAroundOrderDetailBean {

    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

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
        /**
         * One entry per tourist on the order; null until assigned, so check before iterating.
         */
        public List<TouristSettingsList> touristSettingsList;

        public class TouristSettingsList {

            public String cardNo;
            public String id;
            public String name;
            public String phoneNo;
        }
    }
}
