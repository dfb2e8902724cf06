/*
 * Formats a Double to two decimal places, e.g. 2.5 gives "2.50".
 */
package com.landario.zuogongjiao.app.common.utils;

public class FormatUtil {

	/*
	 * 保留两位小数
	 */
	public static String getFormat(Double d) {
		return String.format("%.2f", d);
	}
}
