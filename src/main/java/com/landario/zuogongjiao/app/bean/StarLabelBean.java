/*
 * Holds a result envelope whose model list carries label records. Each record has ordering, star
 * and parent numbers, its own times and a local selection flag.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class StarLabelBean {

    public String errMsg;
    public int resultCode;
    public String resultMsg;
    public boolean success;
    public List<ModelBean> model;

    public static class ModelBean {

        public String categoryId;
        public String desciption;
        public String id;
        public int pid;
        public int sort;
        public int starEnd;
        public int tagObjId;
        /**
         * Defaults to false on each new record until something sets it.
         */
        public boolean isCheck;

        public String createTime;
        public String updateTime;
    }
}
