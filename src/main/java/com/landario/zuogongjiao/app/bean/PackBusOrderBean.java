/*
 * Pack-bus order list reply. Unlike the sibling replies, success here is a String. In each order,
 * amount and orderPrice are boxed Doubles that can be null, while the int status codes and the
 * long payTime and quotedTime default to 0 when absent.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class PackBusOrderBean implements Serializable {
    public String msg;
    public List<PackBusOrderDataBean> obj;
    public String success;

    public class PackBusOrderDataBean implements Serializable {
        /**
         * A boxed Double, so unboxing a missing value throws NullPointerException.
         */
        public Double amount;
        public String backTime;
        public int bookBusType;
        public String contactName;
        public String contactPhone;
        public String goodsId;
        public String orderNo;
        public Double orderPrice;
        public int orderStatus;
        public int passengerNum;
        /**
         * A long with no unit stated here; it stays 0 if the reply omits it.
         */
        public long payTime;
        public int payType;
        public long quotedTime;
        public String remark;
        public String sourceLocation;
        public String startTime;
        public int status;
        public String targetLocation;
        public String type;
    }
}
