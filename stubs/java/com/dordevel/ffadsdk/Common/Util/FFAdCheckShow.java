// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): tells when a view is first seen on screen (at least a fifth of it visible).
package com.dordevel.ffadsdk.Common.Util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dordevel.ffadsdk.FFCore.layout.FFAdView;

public class FFAdCheckShow {
    public static void registerViewForInteraction(Context context, final View view, final FFAdView.IFFAdViewShow listener) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect rect = new Rect();
                if (view.getGlobalVisibleRect(rect) && view.getWidth() * view.getHeight() > 0
                        && rect.width() * rect.height() > view.getWidth() * view.getHeight() * 0.2) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    listener.adShow();
                }
                return true;
            }
        });
    }
}
