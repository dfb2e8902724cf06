/*
 * Animates a view's height from start to end pixels over 500 ms, setting the layout height on
 * every frame and requesting layout so each step shows; e.g. 0 to 300 expands a collapsed panel.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorUtils {

    public static void BottomAnimator(int start, int end, final View view) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int)animation.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });
        animator.setDuration(500);
        animator.start();
    }
}
