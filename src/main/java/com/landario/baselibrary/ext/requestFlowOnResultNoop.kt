package com.landario.baselibrary.ext

/**
 * Error handler that swallows the Throwable; nothing is reported or logged.
 */
suspend fun requestFlowOnResultNoop(e: Throwable) {
    // do nothing
}
