package com.landario.zuogongjiao.app.common.view.witget;

/**
 * itemIndex identifies which wheel item was clicked.
 */
public interface OnWheelClickedListener {
	/**
	 * 回调函数，当项目被点击后
	 * 
	 * @param wheel
	 *            wheel view
	 * @param itemIndex
	 *            item index
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
