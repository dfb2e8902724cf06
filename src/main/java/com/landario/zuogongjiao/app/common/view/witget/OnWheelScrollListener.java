/*
 * Callbacks fired when a WheelView starts and stops scrolling.
 */
package com.landario.zuogongjiao.app.common.view.witget;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
