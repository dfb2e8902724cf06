package com.landario.zuogongjiao.app.bean;

import java.util.List;

/**
 * Answer of the advertisement-type query: which ad ids a position shows, and the splash image.
 */
public class AdTypeBean {

    public boolean success;
    public String errMsg;
    public ModelBean model;

    public static class ModelBean {

        public List<String> advertisementId;
        public String image;
    }
}
