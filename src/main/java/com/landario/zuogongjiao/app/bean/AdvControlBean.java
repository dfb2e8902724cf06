package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** The start screen's advertisement settings: which ads to show (own picture or a third party's). */
public class AdvControlBean {
    public List<ModelBean> model;

    public static class ModelBean {
        public String id;
        public String type;
        public String advertisement_type;
        public String adPicture;
        public String linkUrl;
    }
}
