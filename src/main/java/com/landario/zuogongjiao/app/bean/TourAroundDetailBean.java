/*
 * Answer for one tour offer in detail: the same offer fields as the list form, three extra generic
 * fields, and the routes linked to the tour. The nested types are non-static inner classes, so
 * each instance keeps a reference to the object enclosing it. Prices, counts and dates stay
 * strings, as in the list form.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class TourAroundDetailBean {

    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

    public class Obj implements Serializable {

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
        public String field1;
        public String field2;
        public String field3;
        /**
         * Routes tied to the tour; the field is null until assigned, so readers check it before
         * iterating.
         */
        public List<TravelAroundRouteList> travelAroundRouteList;

        /**
         * Each route gives its number, name, type, direction, end stations, distance and price,
         * all as strings.
         */
        public class TravelAroundRouteList implements Serializable {

            public String cityCode;
            public String direction;
            public String distance;
            public String endStation;
            public String price;
            public String routeId;
            public String routeName;
            public String routeType;
            public String startStation;

        }
    }
}
