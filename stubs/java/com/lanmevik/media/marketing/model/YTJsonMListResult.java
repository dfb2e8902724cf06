// Stand-in for the Lanmevik media SDK (Panda): the marketing activities of the list response.
package com.lanmevik.media.marketing.model;

import java.util.List;

public class YTJsonMListResult {
    public List<MarketingListResp> activityList;

    public static class MarketingListResp {
        public String activityId;
        public String activityName;
        public String activityDescribe;
        public String activityUrl;
        public String bannerImgUrl;
        public String startDate;
        public String endDate;
    }
}
