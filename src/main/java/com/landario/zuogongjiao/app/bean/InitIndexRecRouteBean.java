/*
 * Uses the same page shape as FlightLineBean, in its own inner Data class with nullable Integer
 * counters and CustomLineBean records.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class InitIndexRecRouteBean {


    public Data data;
    public String message;
    public int stateCode;

    public class Data {

        public Integer total;
        public Integer limit;
        public Integer current;
        public Integer pages;
        public List<CustomLineBean> records;
    }
}
