/*
 * A no-op error handler that discards any AppException it receives.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException

val requestFlowRawIgnore = { error: AppException -> }
