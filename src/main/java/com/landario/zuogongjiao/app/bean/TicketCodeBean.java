/*
 * Answer carrying one ticket code string plus a message and success flag.
 */
package com.landario.zuogongjiao.app.bean;

public class TicketCodeBean {

    public TicketCodeDataBean obj;
    public String msg;
    public boolean success;

    public class TicketCodeDataBean {

        public String ticketcode;
    }
}
