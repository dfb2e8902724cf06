/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.landario.zuogongjiao.app.activity.travel;

public class SpecialLine {
}
