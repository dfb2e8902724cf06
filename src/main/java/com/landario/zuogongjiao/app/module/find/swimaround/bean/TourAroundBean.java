/*
 * Holds a reply that lists tour items: success, statusCode and msg, then obj as a list of entries.
 * Each entry keeps prices, validity period, trip date, pictures and text as Strings. It also has
 * three booleans: permanent validity, recommendation, and whether the ticket count is shown.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.bean;

import java.util.List;

public class TourAroundBean {
    public boolean success;
    public String statusCode;
    public String msg;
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
