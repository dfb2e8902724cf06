// Stand-in for XPopup (com.lxj.xpopup): popup attached to the builder's atView: below it (or above it when
// PopupPosition.Top is asked or there is no room below), aligned with its left edge and kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    void placeContent(View content) {
        View at = popupInfo != null ? popupInfo.atView : null;
        if (at == null) {
            return;
        }
        int[] anchor = new int[2];
        at.getLocationOnScreen(anchor);
        int[] self = new int[2];
        getLocationOnScreen(self);
        float x = anchor[0] - self[0];
        x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
        float below = anchor[1] - self[1] + at.getHeight();
        float above = anchor[1] - self[1] - content.getHeight();
        boolean up = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && below + content.getHeight() > getHeight() && above >= 0);
        content.setX(x);
        content.setY(up ? above : below);
    }
}
