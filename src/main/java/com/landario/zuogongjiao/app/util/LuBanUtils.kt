/*
 * Compresses one image file with the Luban library and reports the result through a success or an
 * error callback.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

object LuBanUtils {
    /**
     * 鲁班压缩文件
     */
    fun luBan(file: File, context: Context,success: (File) -> Unit, error: () -> Unit) {
        Luban.with(context)
            .load(file)
            .ignoreBy(100)
            .setCompressListener(object: OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, file: File?) {
                    // A null result is reported as an error, so success only ever receives a
                    // non-null file.
                    if (file != null) {
                        success(file)
                    }else{
                        error()
                    }
                }

                override fun onError(index: Int, e: Throwable) {
                    error()
                }

            }).launch()
    }
}
