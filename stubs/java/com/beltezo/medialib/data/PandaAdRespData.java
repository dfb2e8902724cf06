// Stand-in for the Beltezo media SDK (Panda): the ad server's app-info response, as Gson reads it.
package com.beltezo.medialib.data;

import java.util.List;

public class PandaAdRespData {
    public List<DataBean> data;

    public static class DataBean {
        public String storeUrl;
        public String provider;
        public String appId;
        public List<PositionBean> position;
    }

    public static class PositionBean {
        public String id;
        public String positionId;
    }
}
