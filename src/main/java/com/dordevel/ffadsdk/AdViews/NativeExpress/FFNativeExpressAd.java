/*
 * Base class for native express ads. It holds the listener, the FFNativeExpressBean that a
 * subclass fills with ad content, and the FFNativeExpress view built from that bean. A subclass
 * fills expressBean, calls createAdView, then uses the callAd helpers to notify the listener, and
 * it implements render. Every callAd helper skips the listener once isClear is set. All of them
 * except callAdLoaded also skip it when expressView is null, so those callbacks stop after
 * destroy.
 */
package com.dordevel.ffadsdk.AdViews.NativeExpress;

import android.content.Context;

import com.dordevel.ffadsdk.AdViews.Layout.FFNativeExpress;
import com.dordevel.ffadsdk.AdViews.NativeExpress.bean.FFNativeExpressBean;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.Util.FFAdiTools;
import com.dordevel.ffadsdk.FFCore.FFBaseAd;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;
import com.dordevel.ffadsdk.FFCore.layout.FFAdView;

import java.net.URLEncoder;
import java.util.ArrayList;

public abstract class FFNativeExpressAd extends FFBaseAd {
    private FFNativeExpressListener expressListener;
    protected FFNativeExpressBean expressBean;
    protected FFNativeExpress expressView;
    /**
     * It is negated when passed to setAdShowListener in createAdView, so it must be set before
     * that call to take effect.
     */
    protected boolean hasAdExposure = false;
    protected String[] itemColors;
    private ArrayList<FFNativeExpress> nativeExpressesList;
    protected boolean isShowFeedBack;

    public FFNativeExpressAd(Context context, int appPackage, String adId, String sdkSN, FFItemDataModel adData, FFNativeExpressListener expressListener) {
        super(context, appPackage, adId, sdkSN, adData);
        this.expressListener = expressListener;
        this.expressBean = new FFNativeExpressBean();
    }

    /**
     * Colors and the feedback flag are read only inside createAdView, so setting them afterwards
     * does not change a view that already exists.
     */
    public void setItemColors(String[] colors) {
        this.itemColors = colors;
    }

    public void setShowFeedBack(boolean showFeedBack) {
        this.isShowFeedBack = showFeedBack;
    }

    public abstract void render();

    public FFNativeExpress getExpressView() {
        return this.expressView;
    }

    /**
     * Must follow createAdView, because expressView is sent here without a null check. The same
     * list object is cleared and reused on each call and always holds one view.
     */
    protected void callAdLoaded() {
        if (this.expressListener != null && !this.isClear) {
            if (this.nativeExpressesList == null) {
                this.nativeExpressesList = new ArrayList();
            } else {
                this.nativeExpressesList.clear();
            }
            this.nativeExpressesList.add(this.expressView);
            // A listener exception is logged instead of propagating; callAdClick,
            // callAdRenderSuccess and callAdExposure have no such guard.
            try {
                this.expressListener.onADLoaded(this.nativeExpressesList);
            } catch (Exception e) {
                FFAdLogger.w(e.getMessage());
            }
        }
    }

    protected void callAdClick() {
        if (this.expressListener != null && !this.isClear && this.expressView != null) {
            this.expressListener.onADClicked(this.expressView);
        }
    }

    protected void callAdRenderSuccess() {
        if (this.expressListener != null && !this.isClear && this.expressView != null) {
            this.expressListener.onRenderSuccess(this.expressView);
        }
    }

    protected void callAdExposure() {
        if (this.expressListener != null && !this.isClear && this.expressView != null) {
            this.expressListener.onADExposure(this.expressView);
        }
    }

    protected void callAdClose() {
        if (this.expressListener != null && !this.isClear && this.expressView != null) {
            try {
                this.expressListener.onADClosed(this.expressView);
            } catch (Exception e) {
                FFAdLogger.w(e.getMessage());
            }
        }
    }

    protected FFNativeExpress getNativeExpress() {
        return this.expressView;
    }

    /**
     * Must run after expressBean is filled, because renderAdView draws from the bean at this
     * point.
     */
    protected void createAdView() {
        this.expressView = new FFNativeExpress(this.context);
        // Only union ads are flagged, and they are tagged with their sn as the source.
        if (this.adData.getUnion() != null) {
            this.expressView.setUNION(true);
            this.expressView.setSource(this.adData.getUnion().getSn());
        }
        this.expressView.isShowFeedBack = this.isShowFeedBack;
        // The view's show callback is routed to the base class's adExposure, and its close
        // callback to callAdClose, so the listener's close notice originates from the view.
        this.expressView.setAdShowListener(new FFAdView.IFFAdViewShow() {
            public void adShow() {
                FFNativeExpressAd.this.adExposure();
            }

            public void adClose() {
                FFNativeExpressAd.this.callAdClose();
            }
        }, !this.hasAdExposure);
        this.expressBean.setColors(this.itemColors);
        this.expressView.renderAdView(this.expressBean);
        this.expressView.setFFAdItem(this);
    }

    protected void setAdMaterial() {
        // Runs only for adType 1 with at least one image. The materials are the title followed by
        // each image URL in order, for example [title, img1, img2]. They are joined with "," and
        // then URL-encoded, which also encodes the separators.
        if (this.expressBean.getImgList() != null && this.expressBean.getImgList().size() > 0 && this.adData.getAdType() == 1) {
            ArrayList<String> materials = new ArrayList();
            materials.add(this.expressBean.getTitle());
            for (int i = 0; i < this.expressBean.getImgList().size(); i++) {
                materials.add(this.expressBean.getImgList().get(i));
            }
            setAdMaterial(URLEncoder.encode(FFAdiTools.componentsJoinedByString(materials, ",")));
        }
    }

    protected void destroy() {
        // The base class is torn down before the view. Nulling the view afterwards makes
        // getExpressView return null and silences the callbacks that check it.
        super.destroy();
        if (this.expressView != null) {
            this.expressView.destroy();
            this.expressView = null;
        }
    }
}
