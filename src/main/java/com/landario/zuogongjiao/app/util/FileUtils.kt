package com.landario.zuogongjiao.app.util

import android.os.Environment
import com.landario.zuogongjiao.app.base.MyApplication
import java.io.File
import java.security.MessageDigest

/**
 * File checks.
 */
object FileUtils {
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

    /** The file's MD5 as lower-case hex, or "" when it can't be read. */
    fun calculateMD5(file: File): String {
        if (!file.isFile) return ""
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }


}
