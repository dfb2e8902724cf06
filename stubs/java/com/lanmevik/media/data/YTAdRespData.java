// Stand-in for the Lanmevik media SDK (Panda): the ad server's app-info response, as Gson reads it: one entry per provider with its
// app id, positions and store link.
package com.lanmevik.media.data;

import java.util.List;

public class YTAdRespData {
    public List<DataBean> data;

    public static class DataBean {
        public String storeUrl;
        public String provider;
        public String appId;
        public List<PositionBean> position;
    }

    public static class PositionBean {
        public String positionId;
        public String type;
    }
}
