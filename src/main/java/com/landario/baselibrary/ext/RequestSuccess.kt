/*
 * Passes it to success and returns whatever success returns, which is Unit.
 */
package com.landario.baselibrary.ext

internal suspend fun <T> requestSuccess(
    success: (T) -> Unit,
    it: T
) = success(it)
