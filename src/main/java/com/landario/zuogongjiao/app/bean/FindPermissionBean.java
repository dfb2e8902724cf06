/*
 * Maps a response whose obj groups four sections (busService, customService, thirdService and
 * others), each with a title and a list of entries holding value, imageUrl, name and linkUrl.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class FindPermissionBean {
    public String statusCode;
    public String msg;
    public boolean success;
    public Obj obj;

    /**
     * Each section declares its own PropertyList class with identical fields. The four are
     * distinct types, so a list from one section cannot be assigned to another, and code shared
     * across sections must copy values field by field. All of these are inner classes needing an
     * enclosing instance.
     */
    public class Obj {
        public BusService busService;
        public CustomService customService;
        public ThirdService thirdService;
        public Others others;

        public class Others {
            public String title;
            public List<PropertyList> propertyList;

            public class PropertyList {
                public String value;
                public String imageUrl;
                public String name;
                public String linkUrl;
            }
        }

        public class ThirdService {
            public String title;
            public List<PropertyList> propertyList;

            public class PropertyList {
                public String value;
                public String imageUrl;
                public String name;
                public String linkUrl;
            }
        }

        public class CustomService {
            public String title;
            public List<PropertyList> propertyList;

            public class PropertyList {
                public String value;
                public String imageUrl;
                public String name;
                public String linkUrl;
            }
        }

        public class BusService {
            public String title;
            public List<PropertyList> propertyList;

            public class PropertyList {
                public String value;
                public String imageUrl;
                public String name;
                public String linkUrl;
            }
        }
    }
}
