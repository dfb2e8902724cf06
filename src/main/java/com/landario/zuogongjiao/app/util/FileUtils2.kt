package com.landario.zuogongjiao.app.util

import android.os.Environment
import com.landario.zuogongjiao.app.base.MyApplication
import java.io.File

object FileUtils2 {
    /**
     * create directory if directory is not exist.
     *
     * @param folderPath for example, imageCache(is under your applications folder)
     */
    fun createDirIfNotExists(folderPath: String): String {
        //从外部拿到
        var path = MyApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + folderPath
        val file = File(path)
        if (file.exists().not()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * Returns false for directories and missing paths.
     */
    fun deleteFile(file: String): Boolean {
        return File(file).run {
            if (isFile) {
                delete()
            } else false
        }
    }


}
