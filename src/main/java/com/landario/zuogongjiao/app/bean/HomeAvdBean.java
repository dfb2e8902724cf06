/*
 * Extends BaseVO with result fields and a ModelBean holding a default ad image and a list of ads,
 * each with picture, link, owner, city, index and a location key.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class HomeAvdBean extends BaseVO {
    public Object errMsg;
    public ModelBean model;
    public int resultCode;
    public String resultMsg;
    public boolean success;

    public static class ModelBean {
        public String defaultAdImage;
        public List<AdsBean> ads;

        public static class AdsBean {
            public String adPicture;
            /**
             * index is a primitive int, so ads built without it read 0.
             */
            public int index;
            public Object createUserId;
            public String adOwner;
            public String cityCode;
            public String adName;
            public Object createUser;
            public String locationKey;
            public String linkUrl;
            public String adId;

        }
    }
}
