/*
 * Wraps an InMobi native ad as an express ad. loadAd initializes InMobi through FFInmobiConfig
 * when needed, then creates the InMobiNative with an event listener and starts the load. On
 * success, the listener creates an empty RelativeLayout container, stores it in the express bean,
 * and reports the load. render fills that container only after it has been attached to a parent:
 * it adds a title, the InMobi primary view sized to the parent's width, an ad tag and a feedback
 * button, positioned by RelativeLayout rules that point at android.R.id ids. InMobi impression and
 * click events are passed to both the internal and the outside callbacks, and destroy releases the
 * InMobi object.
 */
package com.dordevel.ffadsdk.AdViews.NativeExpress.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordevel.ffadsdk.AdViews.NativeExpress.FFNativeExpressAd;
import com.dordevel.ffadsdk.AdViews.NativeExpress.FFNativeExpressListener;
import com.dordevel.ffadsdk.AdViews.ffinmobi.FFInmobiConfig;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.Util.FFDensityUtil;
import com.dordevel.ffadsdk.Common.Util.FFShapeUtil;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;
import com.dordevel.ffadsdk.ffinmobi.R;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

public class FFNativeExpressInmobiAd extends FFNativeExpressAd {

    private InMobiNative inMobiNativeAd;
    private RelativeLayout container;
    private TextView adTagView;
    private View bigImageView;

    public FFNativeExpressInmobiAd(Context context, int downStrategy, String gdtAppID, String gdtAdID,
                                       FFItemDataModel itemDataModel, FFNativeExpressListener outsideAdListener) {
        super(context, downStrategy, gdtAppID, gdtAdID, itemDataModel, outsideAdListener);
        hasAdExposure = true;
    }

    /**
     * Copies the icon text from adData and stores the given view as the child view, so the express
     * bean holds the same container that render later fills.
     */
    protected void setExpressBean(View adView) {
        expressBean.setIconText(adData.getIconText());
        expressBean.setChildView(adView);
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        FFAdLogger.i("开始调用inmobi" + adData.getUnion().getUnAppId() + "-" + adData.getUnion().getUnAdId());

        // The unit id must be a decimal number, because the InMobiNative constructor call below
        // receives Long.parseLong(unitId); a non-numeric id throws NumberFormatException out of
        // loadAd.
        final String unitId = adData.getUnion().getUnAdId();
        String appId = adData.getUnion().getUnAppId();

        // Initialization runs only while FFInmobiConfig reports it has not been done, so a later
        // ad with a different app id does not initialize again.
        if (!FFInmobiConfig.isInit()) {
            FFInmobiConfig.init(context, appId);
        }

        inMobiNativeAd = new InMobiNative(context, Long.parseLong(unitId), new NativeAdEventListener() {
            @Override
            public void onAdReceived(InMobiNative inMobiNative) {
                FFAdLogger.d("onAdReceived");
            }

            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                FFAdLogger.i("调用inmobi成功");
                // A null ad object is reported as error 10007, and no container is created.
                if (inMobiNative == null) {
                    adError(new FFAdError(10007, sdkSn, 0, "返回数据为空"));
                    return;
                }
                // The container starts empty here; render adds its content once the container has
                // a parent. setExpressBean runs before adLoadSuccess and callAdLoaded so the bean
                // already holds the view when the load is reported.
                container = new RelativeLayout(context);
                ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                container.setLayoutParams(lp);
                setExpressBean(container);

                createAdView();
                adLoadSuccess();
                callAdLoaded();
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                // Every load failure maps to code 10007 and carries InMobi's status message.
                adError(new FFAdError(10007, sdkSn, 0, inMobiAdRequestStatus.getMessage()));
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {
                // An InMobi impression is reported to the outside listener and also recorded
                // internally.
                callAdExposure();
                adExposure();
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                adClick();
                callAdClick();
            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {

            }

            @Override
            public void onRequestPayloadCreated(byte[] bytes) {

            }

            @Override
            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {

            }
        });
        // The load is asynchronous; its result arrives only through the listener above.
        inMobiNativeAd.load();
    }

    @Override
    public void render() {
        // Does nothing until the container is attached, because the primary view below is sized
        // from the parent's width.
        if (container != null && container.getParent() != null) {

            // A child with android.R.id.title means the container has already been rendered, so
            // repeated render calls add nothing.
            View renderView = container.findViewById(android.R.id.title);
            if (renderView != null)
                return;

            int minEdge = FFDensityUtil.dip2px(context, 8);
            int maxEdge = FFDensityUtil.dip2px(context, 15);
            int layoutTopMargin = FFDensityUtil.dip2px(context, 8);
            TextView titleContext = new TextView(context);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = maxEdge;
            contentParams.rightMargin = maxEdge;
            contentParams.topMargin = minEdge;
            titleContext.setId(android.R.id.title);
            titleContext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            titleContext.setEllipsize(null);
            // itemColors[1] is parsed by Color.parseColor, which throws IllegalArgumentException
            // for a string it cannot parse.
            titleContext.setTextColor(Color.parseColor(itemColors[1]));
            titleContext.setMaxLines(2);
            titleContext.setText(inMobiNativeAd.getAdTitle());//设置标题
            container.addView(titleContext, contentParams);

            View view = (View) container.getParent();
            // If the parent has not been laid out yet, getWidth returns 0 and that width is passed
            // to InMobi.
            View primaryView = inMobiNativeAd.getPrimaryViewOfWidth(context, container, container, view.getWidth());
            // The id lets the ad tag and the close button be placed BELOW the primary view.
            primaryView.setId(android.R.id.icon);//添加icon key
            RelativeLayout.LayoutParams bigPicParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bigPicParams.topMargin = FFDensityUtil.dip2px(context, 6);
            bigPicParams.leftMargin = maxEdge;
            bigPicParams.rightMargin = maxEdge;
            bigPicParams.addRule(RelativeLayout.BELOW, android.R.id.title);
            container.addView(primaryView, bigPicParams);

            // createAdTag always sets RelativeLayout.LayoutParams on the tag, so this cast holds,
            // and the rule added here changes the layout params the tag already carries.
            TextView adTagTextView = createAdTag(maxEdge, layoutTopMargin, adData.getIconText());
            RelativeLayout.LayoutParams slpTag = (RelativeLayout.LayoutParams) adTagTextView.getLayoutParams();
            slpTag.addRule(RelativeLayout.BELOW, android.R.id.icon);
            container.addView(adTagTextView);

            // A 32dp square aligned to the right, on the same row as the tag below the primary
            // view.
            FrameLayout frameLayout = createCloseView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FFDensityUtil.dip2px(context, 32), FFDensityUtil.dip2px(context, 32));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.BELOW, android.R.id.icon);
            params.rightMargin = maxEdge;
            container.addView(frameLayout, params);

            // A tap on the container is reported to InMobi, which also opens the landing page; the
            // click callbacks then come back through onAdClicked.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inMobiNativeAd.reportAdClickAndOpenLandingPage();
                }
            });
        }
    }

    /**
     * The 32dp frame wraps an 8dp icon, which keeps a larger tap area around the small image.
     * INVISIBLE, unlike GONE, keeps that space in the layout when feedback is hidden. A tap calls
     * expressView.onFeedBack.
     */
    private FrameLayout createCloseView(){
        int minEdge = FFDensityUtil.dip2px(context, 8);
        final FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expressView.onFeedBack();
            }
        });
        FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(minEdge, minEdge);
        frameLp.rightMargin = FFDensityUtil.dip2px(context, 1);
        frameLp.topMargin = FFDensityUtil.dip2px(context, 12);
        frameLp.gravity = Gravity.RIGHT;
        ImageView closeIv = new ImageView(context);
        closeIv.setId(android.R.id.icon1);
        frameLayout.addView(closeIv, frameLp);
        frameLayout.setVisibility(isShowFeedBack ? View.VISIBLE : View.INVISIBLE);
        closeIv.setBackgroundResource(R.drawable.inmobi_feedback);
        return frameLayout;
    }

    /**
     * The tag is built once and cached in adTagView. On later calls the cached view is removed
     * from its current parent so render can add it again, and the margins passed in are ignored.
     */
    private TextView createAdTag(int adTagLeftMargin, int adTagTopMargin, String iconText) {
        if (adTagView != null) {
            if (adTagView.getPaint() != null) {
                ViewGroup vg = (ViewGroup) adTagView.getParent();
                vg.removeView(adTagView);
            }
            return adTagView;
        }
        adTagView = new TextView(context);
        adTagView.setSingleLine(true);
        adTagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        adTagView.setText(iconText);
        adTagView.setTextColor(FFShapeUtil.getColor(itemColors[2]));
        adTagView.setIncludeFontPadding(false);
        adTagView.setLineSpacing(0, 1f);
        adTagView.setSingleLine(true);
        adTagView.setEllipsize(null);
        adTagView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = adTagLeftMargin;
        layoutParams.topMargin = adTagTopMargin;
        int pd = FFDensityUtil.dip2px(context, 2);
        // The padding is 2dp on the left and right and twice that, 4dp, on the top and bottom.
        adTagView.setPadding(pd, pd * 2, pd, pd * 2);
        adTagView.setLayoutParams(layoutParams);
        adTagView.setMinWidth(FFDensityUtil.dip2px(context, 28));
        adTagView.setMinHeight(FFDensityUtil.dip2px(context, 14));
        // setBackground exists from API 16 (JELLY_BEAN) on; older devices use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            adTagView.setBackground(context.getResources().getDrawable(R.drawable.textview_style_inmobi));
        } else {
            adTagView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_style_inmobi));
        }
        return adTagView;
    }

    /**
     * inMobiNativeAd is still null if loadAd never ran, hence the check.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (inMobiNativeAd != null)
            inMobiNativeAd.destroy();
    }

}
