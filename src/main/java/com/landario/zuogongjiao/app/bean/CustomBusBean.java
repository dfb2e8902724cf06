/*
 * Maps a paged response of ride records: stateCode and message wrap a DataBean, which holds a
 * ListBean page, nextHaveDataTime, an isSixMonth int and display text. The page in turn holds
 * paging counters and a list of RecordsBean entries. The types hold public fields and contain no
 * logic. Nothing here checks that the counters agree with the size of records, so paging callers
 * must check that themselves.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

/**
 * Every nested level is a static class, so each one can be created on its own without an enclosing
 * instance.
 */
public class CustomBusBean {


    /**
     * stateCode : 0
     * message : success
     * data : {"list":{"records":[{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005544319779522","ticketNo":"TK2021122218400512095784140","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"},{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005507092497444","ticketNo":"TK2021122218400508433808763","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"},{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005507092497444","ticketNo":"TK2021122218400508433808763","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"}],"total":17,"size":3,"current":1,"pages":6},"nextHaveDataTime":"2022-01-19","isSixMonth":0,"text":"以上结果为最近六个月内的数据，更早的数据请到乘车记录查询"}
     */
    public String message;
    public DataBean data;
    /**
     * stateCode is a primitive int, so an absent code reads as 0, the same value the sample shows
     * for success; check data as well before treating 0 as a good answer.
     */
    public int stateCode;

    /**
     * Holds one page plus facts about the queried range; text is display wording (in the sample it
     * says the results cover the last six months and older ones are in the ride records).
     */
    public static class DataBean {

        /**
         * list : {"records":[{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005544319779522","ticketNo":"TK2021122218400512095784140","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"},{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005507092497444","ticketNo":"TK2021122218400508433808763","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"},{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005507092497444","ticketNo":"TK2021122218400508433808763","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"}],"total":17,"size":3,"current":1,"pages":6}
         * nextHaveDataTime : 2022-01-19
         * isSixMonth : 0
         * text : 以上结果为最近六个月内的数据，更早的数据请到乘车记录查询
         */
        public ListBean list;
        /**
         * Kept as a year-month-day String, not a date type, so compare or sort it only after
         * parsing.
         */
        public String nextHaveDataTime;
        /**
         * Being primitive, this reads 0 both when the key is 0, as in the sample, and when the key
         * is absent, so the two cases cannot be told apart here.
         */
        public int isSixMonth;
        public String text;

        /**
         * In the sample, total 17 at size 3 gives pages 6 (17 / 3 = 5.67, rounded up), and the
         * page with current 1 fills records with three entries.
         */
        public static class ListBean {
            /**
             * records : [{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005544319779522","ticketNo":"TK2021122218400512095784140","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"},{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005507092497444","ticketNo":"TK2021122218400508433808763","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"},{"id":"1015521693238722501","tripNo":"101552169323872250","routeName":"150号次定制巴士（美林东都（汽车站）<-->*汽车站）","checkingType":"2","routeId":3261,"payWay":1,"orderNo":"QP20211222184005507092497444","ticketNo":"TK2021122218400508433808763","refundNo":null,"type":1,"checkTime":"2021-12-22 18:54:43","ticketCode":null,"userId":194,"createTime":"2021-12-22 18:39:59","price":0.01,"upStationName":"电子科技大学A区","status":1,"isEvaluation":"0","upStationNo":1083,"downStationNo":1053,"upStationTime":"2021-12-22 13:15:00","downStationTime":"2021-12-22 14:15:00","downStationName":null,"tripId":null,"scheduleId":"1015521693238722501","cityCode":"3102"}]
             * total : 17
             * size : 3
             * current : 1
             * pages : 6
             */
            public int total;
            /**
             * Records per page, not the length of this list; a last page can hold fewer, e.g. the
             * sample's page 6 would hold 17 - 5 * 3 = 2.
             */
            public int size;
            public int current;
            public int pages;
            /**
             * Starts null until assigned and may also be empty, so check both before iterating.
             */
            public List<RecordsBean> records;

            /**
             * Identifiers such as id, tripNo, orderNo, ticketNo and scheduleId stay Strings, so
             * long digit runs are kept exactly and compared as text, while routeId, userId and the
             * station numbers are ints.
             */
            public static class RecordsBean {
                /**
                 * id : 1015521693238722501
                 * tripNo : 101552169323872250
                 * routeName : 150号次定制巴士（美林东都（汽车站）<-->*汽车站）
                 * checkingType : 2
                 * routeId : 3261
                 * payWay : 1
                 * orderNo : QP20211222184005544319779522
                 * ticketNo : TK2021122218400512095784140
                 * refundNo : null
                 * type : 1
                 * checkTime : 2021-12-22 18:54:43
                 * ticketCode : null
                 * userId : 194
                 * createTime : 2021-12-22 18:39:59
                 * price : 0.01
                 * upStationName : 电子科技大学A区
                 * status : 1
                 * isEvaluation : 0
                 * upStationNo : 1083
                 * downStationNo : 1053
                 * upStationTime : 2021-12-22 13:15:00
                 * downStationTime : 2021-12-22 14:15:00
                 * downStationName : null
                 * tripId : null
                 * scheduleId : 1015521693238722501
                 * cityCode : 3102
                 */
                public String id;
                public String tripNo;
                public String routeName;
                /**
                 * A String holding a digit in the sample, while type and status are ints; compare
                 * this one as text with equals.
                 */
                public String checkingType;
                public int routeId;
                /**
                 * payWay, type and status are primitive ints, so a missing key and an explicit 0
                 * both read as 0.
                 */
                public int payWay;
                public String orderNo;
                public String ticketNo;
                /**
                 * refundNo, ticketCode and tripId are typed Object, matching the sample where each
                 * is null; whatever value lands here is untyped, so check its runtime type before
                 * casting.
                 */
                public Object refundNo;
                public int type;
                /**
                 * checkTime, createTime, upStationTime and downStationTime are year-month-day
                 * hour:minute:second text; parse them before doing arithmetic or ordering across
                 * days.
                 */
                public String checkTime;
                public Object ticketCode;
                /**
                 * An int here, while CollectionListbean.Obj carries userId as a String, so moving
                 * values between them needs an explicit parse or toString.
                 */
                public int userId;
                public String createTime;
                /**
                 * A double: the sample's 0.01 is held only approximately in binary, so round or
                 * format it before display or before summing several fares.
                 */
                public double price;
                public String upStationName;
                public int status;
                /**
                 * Quoted in the sample ("0"), so it is a String; test it with equals against text,
                 * not as a number or boolean.
                 */
                public String isEvaluation;
                /**
                 * upStationNo and downStationNo are int stop numbers kept apart from the names;
                 * downStationName can be null even when both numbers are set, as in the sample.
                 */
                public int upStationNo;
                public int downStationNo;
                public String upStationTime;
                public String downStationTime;
                public String downStationName;
                public Object tripId;
                public String scheduleId;
                public String cityCode;
            }
        }
    }
}
