/*
 * Controls one splash placement. The FFAdCtrl base gets a hook, getCurlAdItem(FFItemDataModel),
 * and this class implements it by building a concrete FFSplashAd through FFSplashFactory, passing
 * its listener, container and adapter flag to each ad. When the container leaves the window, the
 * controller is destroyed, and errors that reach errHandler go on to the listener as a failure
 * message.
 */
package com.dordevel.ffadsdk.AdViews.Splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.FFCore.FFAdCtrl;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

/**
 * Splash 控制接口
 *
 */
class FFSplashCtrl extends FFAdCtrl {
    private FFSplashAdListener listener;
    private ViewGroup viewGroup;
    private boolean isAdapter;

    /**
     * The detach listener removes itself on the first detach, so destroy() runs at most once for
     * this registration even if the view group is attached and detached again later.
     */
    public FFSplashCtrl(Context context, final ViewGroup viewGroup, FFSplashAdListener listener,boolean isAdapter) {
        super(context, "OPEN_SCREEN", true, "ktsplsCachekey");
        this.listener = listener;
        this.viewGroup = viewGroup;
        this.isAdapter = isAdapter;
        viewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                FFSplashCtrl.this.destroy();
                viewGroup.removeOnAttachStateChangeListener(this);
                FFAdLogger.d("ViewGroup被移除，即不显示再屏幕内，则暂停整个流程");
            }
        });
    }


    /**
     * Returns an empty string rather than null when no ad is current. The cast assumes curAdItem
     * came from getCurlAdItem below.
     */
    public String getClickThrough(){
        if(curAdItem != null){
            return ((FFSplashAd)curAdItem).getClickThrough();
        }
        return "";
    }

    public String getClickType(){
        if(curAdItem != null){
            return ((FFSplashAd)curAdItem).getClickType();
        }
        return "";
    }


    public FFSplashAd getCurlAdItem(){
        return (FFSplashAd) curAdItem;
    }

    /**
     * isAdapter is copied onto the ad after construction because the factory constructors take no
     * such parameter. A null from the factory (an unknown type or a reflection failure) is
     * returned unchanged.
     */
    @Override
    protected FFSplashAd getCurlAdItem(FFItemDataModel adItem) {
        FFSplashAd curAd = FFSplashFactory.getAd(context,appId,adId, adItem, curIndex,listener, viewGroup);
        if(curAd!= null){
            curAd.isAdapter = isAdapter;
        }
        return curAd;
    }

    /**
     * Runs the base handling first, then passes only the error code, not its message, to the
     * listener.
     */
    @Override
    protected void errHandler(FFAdError err) {
        super.errHandler(err);
        if (listener != null) {
            FFAdLogger.d("开屏回调错误");
            listener.onAdFailed("错误码：" + err.getErrCode());
        }
    }

}
