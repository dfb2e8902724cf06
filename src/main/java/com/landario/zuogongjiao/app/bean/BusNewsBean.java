package com.landario.zuogongjiao.app.bean;

import java.util.List;

/**
 * One page of news or lost-property notices: the news screen reads {@code records/current/pages},
 * the lost-property screen {@code rows/nowPage/totalPage} (the same page, named by two server
 * generations).
 */
public class BusNewsBean {

    public String status;
    public String message;
    public BusNewsDataBean model;

    public static class BusNewsDataBean {
        public List<BusNewsRowsbean> records;
        public int current;
        public int pages;
        public List<BusNewsRowsbean> rows;
        public int nowPage;
        public int totalPage;

        public static class BusNewsRowsbean {
            public String id;
            public String title;
            public String briefText;
            public String createtime;
            public List<String> iconUrls;
            /** Address of the notice's page (opened by the detail screen). */
            public String content_url;
        }
    }
}
