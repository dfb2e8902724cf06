package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException

/**
 * Shows a camera's picture on the given SurfaceView: once both the camera is set and the surface
 * exists, the camera draws its preview there; the preview stops when the surface goes away.
 */
@Suppress("DEPRECATION")
class Preview(context: Context, private val surfaceView: SurfaceView) : ViewGroup(context), SurfaceHolder.Callback {
    private var mCamera: Camera? = null
    private var mSurfaceReady = false

    init {
        surfaceView.holder.addCallback(this)
    }

    fun setCamera(camera: Camera?) {
        mCamera = camera
        if (mSurfaceReady) {
            startPreview(surfaceView.holder)
        }
    }

    private fun startPreview(holder: SurfaceHolder) {
        val camera = mCamera ?: return
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            // The camera was released before the surface came up.
            e.printStackTrace()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurfaceReady = true
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mSurfaceReady = false
        try {
            mCamera?.stopPreview()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
