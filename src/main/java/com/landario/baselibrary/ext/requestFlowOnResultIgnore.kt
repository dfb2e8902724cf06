package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException

/**
 * A no-op error handler that accepts an AppException and discards it.
 */
val requestFlowOnResultIgnore = { error: AppException -> }
