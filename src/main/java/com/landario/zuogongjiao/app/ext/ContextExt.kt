/*
 * Starts service T only when ServiceUtils says it is not already running. From API 26 (O) up it is
 * started as a foreground service.
 */
package com.landario.zuogongjiao.app.ext

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Build
import com.landario.zuogongjiao.app.service.ServiceUtils

inline fun <reified T : Service> Activity.startServiceIfNotRunning() {
        if (!ServiceUtils.isServiceRunning(this, T::class.java)) {
            // A service started through startForegroundService must call startForeground shortly
            // after it starts, or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, T::class.java))
            } else {
                startService(Intent(this, T::class.java))
            }
        }
    }
