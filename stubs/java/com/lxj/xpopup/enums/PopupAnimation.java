// Stand-in for XPopup (com.lxj.xpopup): the show animation a caller may pick for a popup.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
