package com.landario.zuogongjiao.app.base

import android.annotation.SuppressLint
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.tencent.mmkv.MMKV

/**
 * The app's Application: storage and toasts start here; the SDKs wait for the privacy terms
 * (SdkInit, from the splash and privacy screens).
 */
class MyApplication : BaseApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context

        @JvmName("context")
        fun getMContext(): Context = mContext

        private var proxy: HttpProxyCacheServer? = null

        /** The video cache proxy that the video screens play through, made on first use. */
        fun getProxy(context: Context): HttpProxyCacheServer? {
            return proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        MMKV.initialize(this)
        Toaster.init(this)
    }
}
