/*
 * Mirrors a route list response: msg, success and obj, a list of DataList entries carrying route
 * names, start and end stations, coordinates and times as Strings, counts, status and price.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomBusLineListBean implements Serializable {

    public String msg;
    public boolean success;
    public List<DataList> obj;

    /**
     * DataList is an inner, non-static Serializable class, so serializing one entry also writes
     * its enclosing CustomBusLineListBean, and building one requires an outer instance.
     */
    public class DataList implements Serializable {

        public String routename;
        public String id;
        public String count;
        public int status;
        public String citycode;
        public String budgettime;
        public String startlatitude;
        public String shortname;
        public String offworktime;
        public String endlongitude;
        public String currentcount;
        public String routeid;
        public String createtime;
        public String startstation;
        public String endstation;
        public String endlatitude;
        public String startlongitude;
        public int applicantuserid;
        public String startworktime;
        public String routeno;
        /**
         * A boxed Double that is null when no price was set; unboxing it into a double then throws
         * NullPointerException.
         */
        public Double price;
        public String distance;
        public boolean isPartIn;//是否已加入的线路
    }
}
