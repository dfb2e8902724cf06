/*
 * Maps a ticket selection response: msg, success and a ticketlist of DataTicketList entries, each
 * with a service date and time, remaining ticket count, price, booked flag, id and routeid.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class DataTicketBean implements Serializable{

    /**
     * msg : 选票成功！
     * ticketlist : [{"date":"2021-09-29","remainticketnum":7,"price":5,"servertime":"12:00","isbooked":"1","id":49570},{"date":"2021-10-08","remainticketnum":9,"price":5,"servertime":"12:00","isbooked":"1","id":49571}]
     * success : true
     */

    public String msg;
    /**
     * success is a String, so test it with "true".equals(success) rather than reading it as a
     * boolean.
     */
    public String success;
    public List<DataTicketList> ticketlist;

    /**
     * An inner, non-static Serializable class, so serializing one entry also writes its enclosing
     * DataTicketBean.
     */
    public class DataTicketList implements Serializable{

        /**
         * date : 2021-09-29
         * remainticketnum : 7
         * price : 5.0
         * servertime : 12:00
         * isbooked : 1
         * id : 49570
         * serverdate
         * routeid
         */

        public String serverdate;
        public int remainticketnum;
        public String price;
        public String servertime;
        public String isbooked;
        public int id;
        public String routeid;
    }
}
