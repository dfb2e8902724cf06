// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the ad server's answer to a slot request (code, message, platform list) and one
// platform entry of it.
package com.ly.adpoymer.model;

import java.util.ArrayList;
import java.util.List;

public class f {
    private int code;
    private String msg;
    private List<a> platforms = new ArrayList<>();

    public int a() {
        return code;
    }

    public String b() {
        return msg;
    }

    public List c() {
        return platforms;
    }

    public static class a {
        private String platformId;
        private String platform;
        private String placementId;
        private int page;
        private int channel;

        public String N() {
            return platformId;
        }

        public String I() {
            return platform;
        }

        public String B() {
            return placementId;
        }

        public void a(int page) {
            this.page = page;
        }

        public void b(int channel) {
            this.channel = channel;
        }
    }
}
