package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** The news screen's banner: the notices shown at its top, each opening its page. */
public class BusNewsBannerBean {

    public String status;
    public List<ModelBean> model;

    public static class ModelBean {
        public String id;
        public String title;
        public List<String> iconUrls;
        public String content_url;
    }
}
