// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a template ad's material: label, title, images, colours, or a ready view.
package com.dordevel.ffadsdk.AdViews.NativeExpress.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FFNativeExpressBean {
    private String iconText;
    private String title;
    private List<String> imgList = new ArrayList<>();
    private String[] colors;
    private View childView;

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public void setChildView(View childView) {
        this.childView = childView;
    }

    public View getChildView() {
        return childView;
    }
}
