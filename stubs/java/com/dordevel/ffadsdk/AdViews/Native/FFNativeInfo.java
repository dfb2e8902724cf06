// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): one native ad's material: type, title, text, images, label, or a ready view.
package com.dordevel.ffadsdk.AdViews.Native;

import android.view.View;

import java.util.ArrayList;

public class FFNativeInfo {
    private int adType;
    private String adId;
    private String kAdTitle;
    private String kAdDesc;
    private String kAdImageUrl;
    private int kAdImageWidth;
    private int kAdImageHeight;
    private ArrayList<String> kAdimgList;
    private String kAdTagName;
    private View childView;

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setkAdTitle(String title) {
        this.kAdTitle = title;
    }

    public void setkAdDesc(String desc) {
        this.kAdDesc = desc;
    }

    public void setkAdImageUrl(String url) {
        this.kAdImageUrl = url;
    }

    public void setkAdImageWidth(int width) {
        this.kAdImageWidth = width;
    }

    public void setkAdImageHeight(int height) {
        this.kAdImageHeight = height;
    }

    public void setkAdimgList(ArrayList<String> list) {
        this.kAdimgList = list;
    }

    public void setkAdTagName(String tag) {
        this.kAdTagName = tag;
    }

    public void setChildView(View view) {
        this.childView = view;
    }
}
