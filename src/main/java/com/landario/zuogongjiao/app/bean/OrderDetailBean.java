/*
 * Single order detail reply. obj holds one order's payment, ticket and trip Strings plus a list of
 * tourist entries. touristId sits beside touristSettingsList, and nothing here ties the two
 * together.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class OrderDetailBean {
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
        public List<TouristSettingsList> touristSettingsList;
        public String tripDate;
        public String userId;
        public String userName;

        /**
         * One traveller entry: card number, name and phone number, all Strings, each with its own
         * id.
         */
        public class TouristSettingsList {
            public String cardNo;
            public String id;
            public String name;
            public String phoneNo;
        }
    }
}
