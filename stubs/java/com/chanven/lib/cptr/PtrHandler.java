// Stand-in for Ultra pull-to-refresh (com.chanven.lib.cptr): decides whether a pull may refresh, and refreshes.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
