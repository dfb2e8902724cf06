// Stand-in for XPopup (com.lxj.xpopup): the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean moveUpToKeyboard = true;
    public boolean hasNavigationBar = true;
    public boolean isDestroyOnDismiss = false;
    public int popupWidth;
    public int maxWidth;
    public int maxHeight;
    /**
     * Nothing in these classes reads this field, so the chosen animation never runs, unlike in
     * XPopup.
     */
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public SimpleCallback xPopupCallback;
}
