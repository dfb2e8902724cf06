/*
 * Maps one evaluation lookup: result code and messages wrap a ModelBean with the star rating and
 * its text, a comment and the route, vehicle, driver and station. The ModelBean also carries
 * device details and a list of selected labels.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class HasEvaluateBean {

    public int resultCode;
    public String resultMsg;
    public Object errMsg;
    public ModelBean model;
    public boolean success;

    public static class ModelBean {

        public int id;
        public int userId;
        public int responseState;
        public String evaluationTime;
        public String userName;
        public String appVersion;
        /**
         * lat, lon and userEvaluationResponse are typed Object, so a caller must check the runtime
         * type before using their values.
         */
        public Object lat;
        public Object lon;
        public String cityCode;
        public String cityName;
        public String expenseHistoryId;
        public String station;
        public int star;
        public String starContent;
        public String comment;
        public String routeName;
        public int routeId;
        public String vehicleId;
        public String busPlateNumber;
        public int direction;
        public String driverName;
        public int driverId;
        public String endStation;
        public String stationId;
        public String mobileSystemVersion;
        public String mobileType;
        public Object userEvaluationResponse;
        public List<UserEvaluationLabelListBean> userEvaluationLabelList;

        /**
         * Each label records the selected label's id, name and parent id plus a tag object id;
         * tagObjName is an Object, like lat and lon.
         */
        public static class UserEvaluationLabelListBean {

            public int id;
            public int evaluationId;
            public int selectLabelId;
            public String selectLabelName;
            public int selectLabelPid;
            public int tagObjId;
            public Object tagObjName;
        }
    }
}
