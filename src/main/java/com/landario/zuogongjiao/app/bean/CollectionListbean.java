/*
 * Mirrors a response with result code, messages, a success flag and a list of Obj entries, each
 * holding an id, userId, type, creation time, city code and a collectionDetails String. Obj is an
 * inner, non-static class, so creating one needs an enclosing CollectionListbean.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class CollectionListbean {


    public int resultCode;
    public String errMsg;
    public String msg;
    public String code;
    public boolean success;
    public List<Obj> obj;

    public class Obj {
        public int id;
        public String userId;
        public String type;
        public String collectionDetails;
        public String createOn;
        public String cityCode;
    }

}
