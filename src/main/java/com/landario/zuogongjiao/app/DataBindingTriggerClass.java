/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.landario.zuogongjiao.app;

public class DataBindingTriggerClass {
}
