package com.landario.zuogongjiao.app.common.view.witget;

/**
 * Both values are passed so listeners can react to the direction of change.
 */
public interface OnWheelChangedListener {
	/**
	 * 当前值更改回调
	 * 
	 * @param wheel
	 *            当前的WheelView滚轮
	 * @param oldValue
	 *            旧值
	 * @param newValue
	 *            新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
