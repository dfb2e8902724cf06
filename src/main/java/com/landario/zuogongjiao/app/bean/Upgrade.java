package com.landario.zuogongjiao.app.bean;

import java.util.List;

/** The update check's answer: whether a newer version is out, forced or not, and what it brings. */
public class Upgrade {
    public int resultCode;
    public String resultMsg;
    public Model model;

    public static class Model {
        public boolean isneedupdate;
        public boolean forcetoupdate;
        public String versionid;
        public List<ContentDescList> contentdescList;

        public static class ContentDescList {
            public String content;
        }
    }
}
