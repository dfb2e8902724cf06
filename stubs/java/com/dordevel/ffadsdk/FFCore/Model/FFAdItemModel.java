// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): one slot's configuration: its id, style and the ads to try in turn.
package com.dordevel.ffadsdk.FFCore.Model;

import java.util.ArrayList;

public class FFAdItemModel {
    private String adId;
    private String styleType;
    private ArrayList<FFItemDataModel> list = new ArrayList<>();

    public String getAdId() {
        return adId;
    }

    public String getStyleType() {
        return styleType;
    }

    public ArrayList<FFItemDataModel> getList() {
        return list;
    }
}
