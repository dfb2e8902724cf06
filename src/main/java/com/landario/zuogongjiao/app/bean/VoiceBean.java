/*
 * Result of a speech query: return code, operation, service and recognized text, with semantic
 * slots for start and end locations.
 */
package com.landario.zuogongjiao.app.bean;

public class VoiceBean {

    public Semantic semantic;
    public int rc;
    public String operation;
    public String service;
    public String text;

    public class Semantic {

        public Slots slots;

        /**
         * StartLoc and EndLoc have the same four fields but are separate classes, so shared
         * handling must copy them field by field.
         */
        public class Slots {

            public EndLoc endLoc;
            public StartLoc startLoc;

            public class EndLoc {

                public String city;
                public String cityAddr;
                public String poi;
                public String type;
            }

            public class StartLoc {

                public String city;
                public String cityAddr;
                public String poi;
                public String type;
            }
        }
    }
}
