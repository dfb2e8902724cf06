/*
 * Reports an ad impression once: while the view is attached, has window focus and has a listener,
 * a main-looper handler checks visibility about once a second, and adShow fires only when two
 * checks one second apart both see the view. Attach, detach, temporary detach and window focus
 * changes start and stop this polling. stopCheckShow clears queued messages and drops the handler,
 * and startCheckShow makes a new one. closeBtnAction reports adClose and ends polling, and
 * subclasses can point the test at another view through getCheckView.
 */
package com.dordevel.ffadsdk.FFCore.layout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;

/**
 * 带有显示控制功能的View
 */
public class FFAdView extends FFRelativeLayout implements Handler.Callback {
    /**
     * Check budget: each handled message uses one unit, so at one check per second 1800 units last
     * about 30 minutes. It is never reset, so it covers the whole life of the view.
     */
    private int maxNum = 1800;//30分钟
    private boolean hasSendAdShow = false;//是否已经发送过广告上显事件
    private boolean isCheckIng = false;//是否正在检查
    private IFFAdViewShow adShowListener;//监听显示和关闭事件
    private boolean needCheckAdShow = true;//是否需要监听广告上显事件;

    public int index;//用于调试查看位置

    public interface IFFAdViewShow {
        void adShow();

        void adClose();
    }

    /**
     * Uses this view as its callback, so messages arrive in handleMessage on the main thread.
     */
    private Handler mHanded = new Handler(Looper.getMainLooper(), this);

    public FFAdView(Context context) {
        super(context);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Messages left over from a stopped polling chain, or arriving after the budget is spent,
        // are ignored.
        if (!isCheckIng || maxNum <= 0 || mHanded == null) {
            return false;
        }
        // Polling ends for good once the view has left its parent, the listener is gone, the
        // impression has been sent, or checking was turned off.
        if (maxNum == 0 || getParent() == null || getRootView() == null || adShowListener == null || hasSendAdShow || !needCheckAdShow) {
            stopCheckShow();
        } else {
            //1：首次检测可见，2：一秒后再次确认可见才发送上显事件
            switch (message.what) {
                // Message 1 looks for a first visible sighting; a hit schedules the confirmation a
                // second later, a miss retries.
                case 1:
                    if (isShow()) {
                        mHanded.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        mHanded.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                // The confirmation must also see the view, otherwise the chain starts over at
                // message 1, so a brief scroll past does not count.
                case 2:
                    if (isShow()) {
                        hasSendAdShow = true;
                        adShowListener.adShow();
                        stopCheckShow();
                    } else {
                        mHanded.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
            maxNum--;
        }
        return false;
    }

    public void setAdShowListener(IFFAdViewShow listener, boolean needCheckAdShow) {
        adShowListener = listener;
        this.needCheckAdShow = needCheckAdShow;
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        stopCheckShow();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        startCheckShow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            startCheckShow();
        } else {
            stopCheckShow();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FFAdLogger.d("onAttachedToWindow" + index);
        startCheckShow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FFAdLogger.d("onDetachedFromWindow" + index);
        stopCheckShow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * 关闭事件后发生
     */
    protected void closeBtnAction() {
        // The close is reported only when a listener is set; without one nothing happens.
        if (adShowListener != null) {
            adShowListener.adClose();
            stopCheckShow();
            mHanded = null;
        }
    }

    private void startCheckShow() {
        // canCheckAdShow rejects a start while a chain is already running, so repeated attach or
        // focus events do not speed up polling.
        if (canCheckAdShow()) {
            if (mHanded == null) {
                mHanded = new Handler(Looper.getMainLooper(), this);
            }
            isCheckIng = true;
            // Clearing the queue before posting message 1 keeps a single polling chain alive.
            mHanded.removeCallbacksAndMessages(null);
            mHanded.sendEmptyMessage(1);
        }
    }

    private boolean canCheckAdShow() {
        return adShowListener != null && needCheckAdShow && !hasSendAdShow && !isCheckIng && getParent() != null;
    }

    private void stopCheckShow() {
        // Clearing the flag lets a later startCheckShow begin again.
        isCheckIng = false;
        if (mHanded != null) {
            mHanded.removeCallbacksAndMessages(null);
            mHanded = null;
        }
    }

    protected void checkViewShow() {
        startCheckShow();
    }

    private boolean isShow() {
        View checkView = getCheckView();
        Rect rect = new Rect();
        boolean show = checkView.getGlobalVisibleRect(rect);
        FFAdLogger.d("监测是否在屏幕内:" + index + " hasWindowFocus():" + checkView.hasWindowFocus() + " getParent():" + getParent() + "rect width:" + rect.width() + " height:" + rect.height() + " left:" + rect.left + "top:" + rect.top + " show:" + show + "getMeasuredWidth:" + checkView.getMeasuredWidth() + "getMeasuredHeight:" + checkView.getMeasuredHeight());
        boolean isShowRightPosition = false;
        if (show) {
            // The view must have a parent and window focus and be more than 50 px on each side
            // when measured.
            if (checkView.getMeasuredWidth() * checkView.getMeasuredHeight() > 0 && checkView.getParent() != null && checkView.hasWindowFocus() && checkView.getMeasuredWidth() > 50 && checkView.getMeasuredHeight() > 50) {
                //可见面积需超过测量面积的20%
                if (rect.width() * rect.height() > checkView.getMeasuredWidth() * checkView.getMeasuredHeight() * 0.2) {
                    isShowRightPosition = true;
                }
            }
        }
        return isShowRightPosition;
    }

    /**
     * Subclasses override this so the visibility test measures a child view instead of the
     * container.
     */
    protected View getCheckView() {
        return this;
    }
}
