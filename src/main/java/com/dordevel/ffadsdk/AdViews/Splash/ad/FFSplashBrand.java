/*
 * Shows an image splash described by the item's own JSON. loadAd parses the item's code string,
 * inflates the splash layout into viewGroup for each "data" element of type 0, and loads that
 * element's "content" URL. The container stays invisible until the image callback. A bitmap then
 * reports load success, starts a five-second countdown on the close button, and reports exposure
 * and display, while a null bitmap reports an error. Closing always goes through hiddenView, which
 * first cancels the timer; it is reached from the close button, a click or the countdown
 * finishing.
 */
package com.dordevel.ffadsdk.AdViews.Splash.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevel.ffadsdk.AdViews.Splash.FFPostSplashListener;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashAd;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashAdListener;
import com.dordevel.ffadsdk.Common.Downloader.FFAdImgLoader;
import com.dordevel.ffadsdk.Common.Model.FFAdClickModel;
import com.dordevel.ffadsdk.Common.Util.AdClick.FFAdClickListener;
import com.dordevel.ffadsdk.Common.Util.AdClick.FFAdClickMgr;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.Util.FFCountDownTimer;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;
import com.dordevel.ffadsdk.FFCore.layout.FFFrameLayout;
import com.dordevel.ffadsdk.fffengfei.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏广告
 *
 */
public class FFSplashBrand extends FFSplashAd {

    private FFCountDownTimer downTimer;
    private Button closeBtn;
    /**
     * Countdown length in milliseconds, used with a 1000 ms tick interval in startTimer.
     */
    private int dowmTime = 5 * 1000;
    private View splashView;
    /**
     * Built from the parsed JSON in loadAd. getClickType and getClickThrough read it, so they
     * depend on loadAd having parsed successfully.
     */
    private FFAdClickModel clickModel;
    public FFSplashBrand(Context context, int index, String appid, String adid, FFItemDataModel item,
                         FFSplashAdListener listener, ViewGroup viewGroup) {
        super(context, index, appid, adid, item, listener, viewGroup);
    }

    @Override
    public String getClickType() {
        return clickModel.getClickType();
    }

    @Override
    public String getClickThrough() {
        return clickModel.getClickThrough();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        JSONObject datas ;
        try {
            // A code string that is not valid JSON ends loading with error 10009 before any view
            // is inflated.
            datas = new JSONObject(adData.getCode());
        } catch (JSONException e) {
            adError(new FFAdError(10009,"模版解析失败"));
            return;
        }
        clickModel = new FFAdClickModel(datas);
        final String type = adData.getStyle();

        JSONArray array = datas.optJSONArray("data");
        final String iconText = adData.getIconText();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // optInt returns 0 when "type" is absent, so such elements are treated as images too.
            // Each matching element inflates another copy of the layout.
            if (object.optInt("type") == 0) {
                // With a non-null root, View.inflate attaches the layout to viewGroup and returns
                // viewGroup itself. The lookups below therefore search the whole container, and
                // the setVisibility calls further down hide and show the whole container.
                splashView = View.inflate(context, R.layout.ff_splashview_layout,
                        viewGroup);

                final FFFrameLayout container = (FFFrameLayout) splashView.findViewById(R.id.splash_view);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is reported to the listener first. Click type "1" then closes
                        // without FFAdClickMgr. Any other type records the touch points from
                        // FFFrameLayout and closes only when FFAdClickMgr calls back with the
                        // resolved URL.
                        callAdClick();
                        if (getClickType().equals("1")) {
                            hiddenView(context);
                        } else{
                            clickModel.setClickXY(container.getDownx(),container.getDowny(),container.getUpx(),container.getUpy());
                            FFAdClickMgr.getInstance().click(context, clickModel, new FFAdClickListener() {
                                @Override
                                public void onClick(String clickURL) {

                                    hiddenView(context);
                                    adClick(clickURL,container.getDownx(),container.getDowny(),container.getUpx(),container.getUpy());
                                }
                            });
                        }

                    }
                });

                closeBtn = (Button) splashView.findViewById(R.id.splash_close_btn);

                closeBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FFAdLogger.d("splash closeed");
                        hiddenView(context);
                    }
                });
                FFAdLogger.e("FFSplashManager" + "  .CountDownTimer 5");
                final ImageView imageView = (ImageView) splashView.findViewById(R.id.splash_imag_view);
                // Only the O_FULL_SCREEN style stretches the container height to MATCH_PARENT.
                // Other styles keep the host's height.
                if (type.equals("O_FULL_SCREEN")) {
                    viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                // Only an FFPostSplashListener is told the style.
                if (listener != null && listener instanceof FFPostSplashListener) {
                    ((FFPostSplashListener) listener).onStyle(type);
                }
                splashView.setVisibility(View.INVISIBLE);
                String url = object.optString("content");
                FFAdImgLoader loader = new FFAdImgLoader(context, url, new FFAdImgLoader.FFAdImgLoaderListener() {
                    @Override
                    public void bitmapCmp(Bitmap bitmap) {
                        // The container is made visible before the null check, so it is shown even
                        // when the image failed and an error is reported.
                        splashView.setVisibility(View.VISIBLE);
                        if (bitmap != null) {
                            FFAdLogger.d("ImgLoader success " + bitmap);
                            BitmapDrawable drawable = new BitmapDrawable(bitmap);
                            imageView.setImageDrawable(drawable);
                            imageView.invalidate();
                            // On success the order is load success, then timer start, then
                            // exposure and display reports.
                            adLoadSuccess();
                            startTimer();
                            adExposure();
                            callAdDisplay();

                        } else {
                            FFAdLogger.d("ImgLoader failed " + bitmap);
                            adError(new FFAdError(10012,"图片加载失败"));
                        }
                    }
                });
                loader.execute();

                // Destroys the ad when the container leaves the window and removes this listener
                // after the first detach. FFSplashCtrl registers its own detach listener on the
                // same container.
                viewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        destroy();
                        viewGroup.removeOnAttachStateChangeListener(this);
                    }
                });

                TextView iconTV = (TextView) splashView.findViewById(R.id.splash_ad_lbl);
                // Falls back to the fixed label when the item's icon text is null or empty.
                iconTV.setText(TextUtils.isEmpty(iconText) ? "广告" : iconText);
            }
        }

    }

    private void startTimer() {
        // Cancels any earlier countdown first, so at most one timer held by this field is running.
        stopTimer();
        downTimer = new FFCountDownTimer(context, dowmTime, 1000) {

            @Override
            public void onTick(long remaining) {
                FFAdLogger.e("FFSplashManager" + "  .CountDownTimer" + ((float) remaining / 1000));
                // Shows whole seconds, for example 4,300 ms remaining gives Math.round(4.3) = 4.
                if (closeBtn != null)
                    closeBtn.setText((Math.round((double) remaining / 1000)) + "  |  关闭");
            }

            @Override
            public void onFinish() {
                FFAdLogger.e("FFSplashManager" + "  .CountDownTimer -1");
                if (closeBtn != null)
                    closeBtn.setText(1 + "  |  关闭");
                // Closing through hiddenView also cancels and drops this timer.
                hiddenView(context);
            }
        };
        downTimer.start();
    }

    private void hiddenView(Context context) {
        // The timer stops even when context is null. Only the close callback is skipped in that
        // case.
        stopTimer();
        if (context == null) {
            return;
        }
        callAdClose();
    }

    private void stopTimer() {
        // Clearing the field makes repeated calls do nothing.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Stopping the timer here keeps a finished countdown from calling hiddenView after
        // destruction.
        stopTimer();
    }

    /**
     * Lifecycle events are ignored here, and this class does not pause the countdown.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }
}
