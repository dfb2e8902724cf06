/*
 * Cycles through a list of views by sliding one of two stacked frames up and out while the other
 * slides in from below, then swapping their roles. setTipList loads the list, shows the first view
 * and starts the first pair of animations. Each time the incoming animation ends, its listener
 * moves on to the next view and starts the next pair, so the loop drives itself. isStop and a
 * one-second gap since the last step gate each self-triggered step, and start and cancel toggle
 * the flag. Each animation waits three seconds before its one-second slide.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.landario.zuogongjiao.app.common.utils.LogUtil;

import java.util.List;

public class LooperView extends FrameLayout {

    /**
     * Time of the last self-triggered step; it starts at 0, so the first check passes unless
     * stopped.
     */
    private long lastTimeMillis;
   /**播放动画开始的延迟时间*/
    private static final int ANIM_DELAYED_MILLIONS = 3000;
    private FrameLayout tv_tip_in;
    private FrameLayout tv_tip_out;
    private List<View> tipList;

    /**
     * Counts tips taken so far: its parity picks which frame gets the next tip, and the next tip
     * is this value modulo the list size.
     */
    private int curTipIndex = 0;

    private static final int ANIM_DURATION = 1000;

    /**
     * 进入/退出的动画
     */
    private Animation anim_in, anim_out;

    private boolean isStop = false;


    public LooperView(Context context) {
        super(context);
        initTipFrame();
        initAnimation();
    }

    public LooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTipFrame();
        initAnimation();
    }

    public LooperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTipFrame();
        initAnimation();
    }

    /**
     * 初始化2个tip的小框架
     */
    private void initTipFrame() {
        // tv_tip_out is created first but added second, so it starts on top.
        tv_tip_out = newView();
        tv_tip_in = newView();
        addView(tv_tip_in);
        addView(tv_tip_out);
    }

    private FrameLayout newView() {
        FrameLayout view = new FrameLayout(getContext());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        view.setLayoutParams(lp);
        return view;
    }

    private void initAnimation() {
        // Values are fractions of the frame's own height: out moves from 0 to -1, one height up,
        // and in moves from 1, one height below, to 0.
        anim_out = newAnimation(0f, -1f);
        anim_in = newAnimation(1f, 0f);
        // Only the incoming animation has a listener, so each cycle advances once.
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.e("onAnimationEnd","222");
                updateTipAndPlayAnimationWithCheck();
            }
        });
    }

    private Animation newAnimation(float fromYValue, float toYValue) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue);
        anim.setDuration(ANIM_DURATION);
        anim.setStartOffset(ANIM_DELAYED_MILLIONS);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }
    private void updateTipAndPlayAnimationWithCheck() {
        // A step runs only when not stopped and at least one second has passed since the previous
        // one.
        if(!isStop && System.currentTimeMillis() - lastTimeMillis >= 1 * 1000) {
            lastTimeMillis = System.currentTimeMillis();
            updateTipAndPlayAnimation();
        }
    }
    /**
     * 更新tip，并开始动画
     */
    private void updateTipAndPlayAnimation() {
        // With one tip nothing animates, and the tip set by setTipList stays in place.
        if (tipList.size() > 1) {
            // After setTipList shows tip 0 in tv_tip_out the index is 1, so the first step fills
            // tv_tip_in with tip 1, slides it in and slides tv_tip_out away. Even counts do the
            // reverse, so frame names stop matching their roles after each swap.
            if (curTipIndex % 2 == 0) {
                updateTip(tv_tip_out);
                tv_tip_in.startAnimation(anim_out);
                tv_tip_out.startAnimation(anim_in);
                bringChildToFront(tv_tip_in);
            } else {
                updateTip(tv_tip_in);
                tv_tip_out.startAnimation(anim_out);
                tv_tip_in.startAnimation(anim_in);
                bringChildToFront(tv_tip_out);
            }
        }
    }

    /**
     * 刷新需要展示的tip
     */
    private void updateTip(FrameLayout rootView) {
        // Any exception while swapping the child is swallowed and the frame keeps its old content.
        try {
            View view = getNextTip();
            if (view != null) {
                rootView.removeAllViews();
                rootView.addView(view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 下一个tip
     */
    private View getNextTip() {
        // The post-increment returns the current tip and then advances: with 3 tips, counts 0, 1,
        // 2, 3 give tips 0, 1, 2, 0.
        return isListEmpty(tipList) ? null : tipList.get(curTipIndex++ % tipList.size());
    }

    public int getViewItem() {
        // Gives the position of the next tip to be taken, not the one on screen: with three tips,
        // after tips 0 and 1 are taken it returns 2.
        return isListEmpty(tipList) ? 0 :curTipIndex%tipList.size();
    }

    /**
     * 判断List对象是不是Null或者Empty对象
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }
    /**
     * set tipList data
     */
    public void setTipList(List<View> tipList) {
        // The list is kept by reference. Clearing both frames and resetting the index restarts the
        // cycle from the first tip.
        this.tipList = tipList;


        if(tv_tip_out!=null){
            tv_tip_out.clearAnimation();
            tv_tip_out.removeAllViews();
        }
        if(tv_tip_in!=null){
            tv_tip_in.clearAnimation();
            tv_tip_in.removeAllViews();
        }
        curTipIndex = 0;
        updateTip(tv_tip_out);
        updateTipAndPlayAnimation();
    }

    public void cancel(){
        // Stops only the next self-triggered step; animations already started run to their end.
        isStop = true;
    }

    /**
     * set stop
     * @param isstop
     */
    public void setIsStop(boolean isstop){
        this.isStop =isstop;
    }

    /**
     * Clears the stop flag and plays one step directly, without the one-second check.
     */
    public void start() {
        isStop = false;
        updateTipAndPlayAnimation();
    }

}
