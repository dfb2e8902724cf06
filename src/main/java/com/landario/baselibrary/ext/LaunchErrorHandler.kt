/*
 * Singleton Throwable callback whose empty invoke body ignores the throwable it receives.
 */
package com.landario.baselibrary.ext

internal object LaunchErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
