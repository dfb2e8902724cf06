// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): an app's ad configuration: its slots.
package com.dordevel.ffadsdk.FFCore.Model;

import java.util.ArrayList;

public class FFAdModel {
    private String appId;
    private ArrayList<FFAdItemModel> list = new ArrayList<>();

    public String getAppId() {
        return appId;
    }

    public ArrayList<FFAdItemModel> getList() {
        return list;
    }
}
