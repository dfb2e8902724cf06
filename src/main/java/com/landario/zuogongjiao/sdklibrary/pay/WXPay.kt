/*
 * Declares a class with no fields, methods or behavior.
 */
package com.landario.zuogongjiao.sdklibrary.pay

class WXPay {
}
