/*
 * Wraps a page of CustomLineBean records with Integer paging counters, which are null rather than
 * 0 when unset, plus message and stateCode.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FlightLineBean {


    public Data data;
    public String message;
    public Integer stateCode;

    public class Data {
        public Integer total;
        public List<CustomLineBean> records;
        public Integer limit;
        public Integer current;
        public Integer pages;
    }
}
