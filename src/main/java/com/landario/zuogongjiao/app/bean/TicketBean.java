/*
 * Serializable answer with a message, a success value kept as a string, and a list of ticket
 * entries.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class TicketBean implements Serializable {

    public String msg;
    public String success;
    public List<TicketDataBean> obj;

    /**
     * Non-static inner class: serializing an entry also writes its enclosing TicketBean, which is
     * Serializable too.
     */
    public class TicketDataBean implements Serializable {

        public int budgettime;
        public Double distance;
        public int numbers;
        public Double price;
        public String routeid;
        public String sourcelocation;
        public String takedate;
        public String taketime;
        public String targetlocation;
        public String ticketstatus;
    }
}
