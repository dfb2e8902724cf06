/*
 * Maps a paged list response: result code and messages wrap a ModelBean with total, size, current
 * and pages counters and a list of RecordsBean entries. Each record describes one driving school
 * with its licence type, phone, address, city, details and an H5 URL.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class DrivingSchoolListBean {


    public int resultCode;
    public String errMsg;
    public ModelBean model;
    public String resultMsg;
    public boolean success;

    public static class ModelBean {

        public int total;
        public int size;
        public int current;
        public int pages;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String id;
            public String licenseType;
            public String telephoneNumber;
            public String driverSchoolName;
            public String createOn;
            public String creator;
            public String state;
            public String details;
            public String address;
            public String cityCode;
            public String cityName;
            /**
             * noData is a primitive boolean, so records built without it read false.
             */
            public boolean noData;
            public String driverSchoolH5Url;
        }
    }
}
