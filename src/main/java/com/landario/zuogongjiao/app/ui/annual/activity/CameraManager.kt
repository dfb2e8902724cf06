package com.landario.zuogongjiao.app.ui.annual.activity

import android.hardware.Camera

/**
 * Picks the camera for the face check.
 */
object CameraManager {
    /**
     * Id of the first front-facing camera; the first camera (0) when the device has none.
     */
    @Suppress("DEPRECATION")
    fun getFrontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return id
            }
        }
        return 0
    }
}
