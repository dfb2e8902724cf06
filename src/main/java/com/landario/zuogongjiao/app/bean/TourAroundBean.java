/*
 * Answer listing tour offers, each with title, pricing, validity window, location, picture
 * reference and ticket settings. Prices, counts and dates are strings, so code can show them
 * directly but must parse them before comparing or summing.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class TourAroundBean {

    public String msg;
    public String statusCode;
    public boolean success;
    public List<Obj> obj;

    public class Obj {

        public String briefIntroduction;
        public String cityCode;
        public String currentPrice;
        public String endValidPeriod;
        public String eventDetail;
        public String gmtCreate;
        public String gmtModified;
        public String id;
        /**
         * One of three booleans here, with isRecommended and isTicketNumShown; each is false on a
         * new instance until assigned.
         */
        public boolean isPermanentValid;
        public boolean isRecommended;
        public boolean isTicketNumShown;
        public String location;
        public String originalPrice;
        public String personLimitNum;
        public String pics;
        public String pv;
        public String relatedCustomline;
        public String startValidPeriod;
        public String templateType;
        public String ticketNote;
        public String ticketNum;
        public String title;
        public String travelType;
        public String tripDate;

    }
}
