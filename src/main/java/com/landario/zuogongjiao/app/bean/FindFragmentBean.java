/*
 * Maps a response whose model is a list of sections, each with a type, a title and a serviceList
 * of navigation entries carrying name, logo, URL, state and sort.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FindFragmentBean {
    public String resultMsg;
    public String errMsg;
    public int resultCode;
    public List<ModelBean> model;

    public static class ModelBean {
        public String type;
        public String title;
        public List<ServiceListBean> serviceList;

        public static class ServiceListBean {
            public String navigationType;
            public String id;
            public String navigationLogo;
            public String creator;
            public String navigationName;
            public String navigationUrl;
            public String cityCode;
            public String navigationState;
            /**
             * sort is a String, so ordering by it directly is textual, with "10" coming before
             * "9", unless it is parsed to a number first.
             */
            public String sort;
            public String createOn;
        }
    }
}
