/*
 * Reads a boolean feature flag through reflection on miui.util.FeatureParser and returns the given
 * default when the lookup or the call fails.
 */
package com.landario.zuogongjiao.app.ui.green.bean

object StepUtils {

    //判断是否支持小米计步
    public fun isSupportXiaoMiStep(name: String?, defaultVal: Boolean): Boolean {
        var result = defaultVal
        try {
            val cls = Class.forName("miui.util.FeatureParser")
            val method = cls.getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
            // The receiver is null because the method is invoked statically, and a null result
            // fails the cast and is caught.
            result = method.invoke(null, name, defaultVal) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}
