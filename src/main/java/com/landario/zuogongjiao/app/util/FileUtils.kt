package com.landario.zuogongjiao.app.util

import java.io.File
import java.security.MessageDigest

/**
 * File checks.
 */
object FileUtils {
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
