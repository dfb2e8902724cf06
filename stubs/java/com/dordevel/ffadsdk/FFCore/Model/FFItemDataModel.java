// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): one ad to try: its type (0 brand, 1 network, 2 DSP), the network's ids, template code, style and label.
package com.dordevel.ffadsdk.FFCore.Model;

public class FFItemDataModel {
    private int adType;
    private Union union;
    private String code;
    private String style;
    private String iconText;

    public int getAdType() {
        return adType;
    }

    public Union getUnion() {
        return union;
    }

    public String getCode() {
        return code;
    }

    public String getStyle() {
        return style;
    }

    public String getIconText() {
        return iconText;
    }

    /** The ad network's entry: its name, app id, slot id and template code. */
    public static class Union {
        private String sn;
        private String unAppId;
        private String unAdId;
        private String sadcode;

        public String getSn() {
            return sn;
        }

        public String getUnAppId() {
            return unAppId;
        }

        public String getUnAdId() {
            return unAdId;
        }

        public String getSadcode() {
            return sadcode;
        }
    }
}
