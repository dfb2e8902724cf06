/*
 * Reply wrapper whose obj is a list of saved travellers. Each traveller has an id, owning user id,
 * name, ID card number, city code and phone.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.bean;

import java.util.List;

public class TravellerQueryBean {

    public boolean success;
    public String statusCode;
    public String msg;
    public List<Obj> obj;

    public class Obj {
        public String id;
        public String userId;
        public String name;
        public String idcardNo;
        public String cityCode;
        public String phoneNo;
    }
}
