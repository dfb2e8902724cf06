/*
 * Declares an empty class with no fields or methods.
 */
package com.landario.zuogongjiao.app.bean;

public class CommonItemData {
}
