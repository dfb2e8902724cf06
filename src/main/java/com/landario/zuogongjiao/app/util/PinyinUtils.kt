package com.landario.zuogongjiao.app.util

import android.icu.text.Transliterator
import java.util.Locale

/**
 * Pinyin of Chinese text, through the platform's ICU transliterator (Han-Latin, tones dropped).
 */
object PinyinUtils {
    private val toLatin: Transliterator? by lazy {
        runCatching { Transliterator.getInstance("Han-Latin; Latin-ASCII") }.getOrNull()
    }

    /** "邯郸" gives "handan"; text the transliterator cannot read comes back as it is. */
    @JvmStatic
    fun getPingYin(text: String): String {
        val latin = toLatin?.transliterate(text) ?: text
        return latin.replace(" ", "").lowercase(Locale.ROOT)
    }
}
