// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the template ad's view: holds the ad's view, checks when it is seen, and closes on feedback.
package com.dordevel.ffadsdk.AdViews.Layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dordevel.ffadsdk.AdViews.NativeExpress.FFNativeExpressAd;
import com.dordevel.ffadsdk.AdViews.NativeExpress.bean.FFNativeExpressBean;
import com.dordevel.ffadsdk.FFCore.layout.FFAdView;

public class FFNativeExpress extends FFAdView {
    public boolean isShowFeedBack;
    private boolean union;
    private String source;
    private FFNativeExpressAd adItem;

    public FFNativeExpress(Context context) {
        super(context);
    }

    public void setUNION(boolean union) {
        this.union = union;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void renderAdView(FFNativeExpressBean bean) {
        removeAllViews();
        View child = bean.getChildView();
        if (child != null) {
            if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
            addView(child);
        }
        checkViewShow();
    }

    public void setFFAdItem(FFNativeExpressAd adItem) {
        this.adItem = adItem;
    }

    /** The user's "not interested": the ad closes. */
    public void onFeedBack() {
        closeBtnAction();
    }

    public void destroy() {
        removeAllViews();
        adItem = null;
    }
}
