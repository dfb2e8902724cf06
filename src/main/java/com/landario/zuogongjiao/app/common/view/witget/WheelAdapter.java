package com.landario.zuogongjiao.app.common.view.witget;

/**
 * Source of the items a wheel shows, read by index from 0 to getItemsCount() - 1.
 */
public interface WheelAdapter {
	
	/**
	 * data数量
	 * @return the data number
	 */
	public int getItemsCount();
	
	/**
	 * data内容
	 * @return the data
	 */
	public String getItem(int index);
	
	/**
	 * data里最大字符长度
	 * @return maximum length
	 */
	public int getMaximumLength();
}
