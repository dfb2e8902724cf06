// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): what a click on a brand ad does: its type, the page it opens, the download link and where the touch was.
package com.dordevel.ffadsdk.Common.Model;

import org.json.JSONObject;

public class FFAdClickModel {
    private final String clickType;
    private final String clickThrough;
    private final String downUrl;
    private float downX, downY, upX, upY;

    public FFAdClickModel(JSONObject json) {
        clickType = json.optString("clickType");
        clickThrough = json.optString("clickThrough");
        downUrl = json.optString("downurl");
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setClickXY(float downX, float downY, float upX, float upY) {
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
    }
}
