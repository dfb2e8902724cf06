/*
 * Answer listing saved travellers, each with identity card number, name, phone, user and city
 * code.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class TravellerQueryBean {

    public String msg;
    public String statusCode;
    public boolean success;
    public List<Obj> obj;

    public class Obj {

        public String cityCode;
        public String id;
        public String idcardNo;
        public String name;
        public String phoneNo;
        public String userId;
    }
}
