/*
 * A refresh header whose callbacks do nothing: it supplies a null view, reports zero visible
 * height and returns false from onRelease.
 */
package com.landario.zuogongjiao.app.common.view;

import android.view.View;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class MyRefreshHeader implements IRefreshHeader {
    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getVisibleHeight() {
        return 0;
    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(float offSet, float sumOffSet) {

    }

    @Override
    public boolean onRelease() {
        return false;
    }

    @Override
    public void onReset() {

    }
}
