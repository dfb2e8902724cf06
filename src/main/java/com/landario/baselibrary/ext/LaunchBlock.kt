/*
 * Runs block synchronously and returns its value; the suspend modifier means only coroutines can
 * call it.
 */
package com.landario.baselibrary.ext

internal suspend fun <T> launchBlock(block: () -> T) = block()
