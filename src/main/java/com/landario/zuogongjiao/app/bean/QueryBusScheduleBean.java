/*
 * Bus schedule reply with a stateCode int and a data list of trips. Each trip has int ids, status
 * and remainTickets, and String times, dates, stations and plate.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class QueryBusScheduleBean {
    public List<DataBean> data;
    public String message;
    public int stateCode;

    /**
     * Field names are snake_case except remainTickets; int fields default to 0 when absent, which
     * cannot be told apart from a real 0.
     */
    public static class DataBean {
        public String driver_id;
        public String driver_neme;
        public String end_station;
        public String end_time;
        public int id;
        public int line_id;
        public String rel_vehicle_license_plate;
        public int remainTickets;
        public String start_date;
        public String start_station;
        public String start_time;
        public int status;
        public int trip_id;
    }

}
