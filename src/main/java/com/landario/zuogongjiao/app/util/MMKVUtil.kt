/*
 * Keeps app settings and cached objects in the default MMKV store behind one singleton. Primitive
 * values, byte arrays, string sets and Parcelables go straight to MMKV's typed calls. User, city,
 * address and update beans are stored as Gson JSON strings and parsed back on read. Reads never
 * fail on a missing key: they return null, zero, false, an empty array or set, or the caller's
 * default. MMKV must be initialized before this object is first used, because the store handle is
 * fetched once when the object loads.
 */
package com.landario.zuogongjiao.app.util

import android.os.Parcelable
import com.google.gson.Gson
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.ui.main.UpdateBean
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean
import com.tencent.mmkv.MMKV

object MMKVUtil {

    /**
     * Stays non-null once init has run, but each call still goes through ?. and so falls back to
     * its default.
     */
    private var mmkv: MMKV? = null

    init {
        mmkv = MMKV.defaultMMKV()
    }

    fun encode(key: String, value: Any?) {
        // Dispatches on the runtime type. A null value or any other type, such as Short, Char or a
        // list, matches no branch and is silently not stored.
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
        }
    }

    /**
     * Picked over the Any? overload when the static type is a Parcelable; a null value leaves any
     * existing entry unchanged.
     */
    fun <T : Parcelable> encode(key: String, t: T?) {
        t?.let {
            mmkv?.encode(key, t)
        }
    }

    /**
     * A null set returns early and keeps the old value, unlike removeKey.
     */
    fun encode(key: String, sets: Set<String>?) {
        sets ?: return
        mmkv?.encode(key, sets)
    }

    fun encodeUser(key: String, userBean: UserBean) {
        // Saves the bean as JSON text, so decodeUser, or decodeString on the same key, reads it
        // back.
        mmkv?.encode(key, Gson().toJson(userBean))
    }

    fun decodeUser(key: String): UserBean? {
        // An empty key returns null before MMKV is queried.
        if (key.isEmpty()) return null
        mmkv?.apply {
            val string = decodeString(key)
            string?.let {
                // Returns from decodeUser itself, because the lambdas are inline. Malformed JSON
                // makes Gson throw rather than return null.
                return Gson().fromJson(it, UserBean::class.java)
            }
        }
        return null
    }

    fun encodeAddressSettingBean(key: String, address: SearchPoiBean) {
        mmkv?.encode(key, Gson().toJson(address))
    }

    fun decodeAddressSettingBean(key: String): SearchPoiBean? {
        if (key.isEmpty()) return null
        mmkv?.apply {
            val string = decodeString(key)
            string?.let {
                return Gson().fromJson(it, SearchPoiBean::class.java)
            }
        }
        return null
    }

    fun encodeSelectCity(key: String, cityBean: CityBean) {
        mmkv?.encode(key, Gson().toJson(cityBean))
    }

    fun decodeSelectCity(key: String): CityBean? {
        if (key.isEmpty()) return null
        mmkv?.apply {
            val string = decodeString(key)
            string?.let {
                return Gson().fromJson(it, CityBean::class.java)
            }
        }
        return null
    }

    fun encodeLocationCity(key: String, cityBean: CityBean) {
        mmkv?.encode(key, Gson().toJson(cityBean))
    }

    fun decodeLocationCity(key: String): CityBean? {
        if (key.isEmpty()) return null
        mmkv?.apply {
            val string = decodeString(key)
            string?.let {
                return Gson().fromJson(it, CityBean::class.java)
            }
        }
        return null
    }

    fun encodeDefCity(cityBean: CityBean) {
        // Uses a fixed key, so each call overwrites the previous default city.
        mmkv?.encode("DEF_CITY", Gson().toJson(cityBean))
    }

    /**
     * Has no key argument and so no empty-key check; it is null only when DEF_CITY was never
     * written.
     */
    fun decodeDefCity(): CityBean? {
        mmkv?.apply {
            val string = decodeString("DEF_CITY")
            string?.let {
                return Gson().fromJson(it, CityBean::class.java)
            }
        }
        return null
    }

    fun encodeUpdateBean(updateBean: UpdateBean) {
        mmkv?.encode("NEED_UPDATE", Gson().toJson(updateBean))
    }

    fun decodeUpdateBean(): UpdateBean? {
        mmkv?.apply {
            val string = decodeString("NEED_UPDATE")
            string?.let {
                return Gson().fromJson(it, UpdateBean::class.java)
            }
        }
        return null
    }

    fun decodeInt(key: String): Int {
        return mmkv?.decodeInt(key, 0) ?: 0
    }

    fun decodeDouble(key: String): Double {
        return mmkv?.decodeDouble(key, 0.0) ?: 0.0
    }

    fun decodeLong(key: String): Long {
        // The literal 0 becomes 0L here, so a missing key reads as 0.
        return mmkv?.decodeLong(key, 0L) ?: 0
    }

    fun decodeLong(key: String, default: Long): Long {
        return mmkv?.decodeLong(key, default) ?: default
    }

    fun decodeBoolean(key: String): Boolean {
        return mmkv?.decodeBool(key, false) ?: false
    }

    fun decodeBoolean(key: String, default: Boolean): Boolean {
        return mmkv?.decodeBool(key, default) ?: default
    }

    fun decodeFloat(key: String): Float {
        return mmkv?.decodeFloat(key, 0f) ?: 0f
    }

    fun decodeByteArray(key: String): ByteArray {
        // A missing key yields a new zero-length array, never null.
        return mmkv?.decodeBytes(key) ?: byteArrayOf()
    }


    fun decodeString(key: String): String {
        return mmkv?.decodeString(key, "") ?: ""
    }

    /**
     * Returns default both when the key is absent and when the store handle is null.
     */
    fun decodeString(key: String, default: String): String {
        return mmkv?.decodeString(key, default) ?: default
    }

    /**
     * The stored value must have been written as this same Parcelable class; otherwise MMKV cannot
     * rebuild it.
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }


    fun decodeStringSet(key: String): Set<String> {
        return mmkv?.decodeStringSet(key, emptySet()) ?: setOf()
    }

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        // Wipes every key, including the default city and update info, which loginOut keeps.
        mmkv?.clearAll()
    }

    /**
     * Removes only the user and token entries; cities, addresses and other settings survive
     * logout.
     */
    fun loginOut() {
        removeKey("user")
        removeKey("accessToken")
    }

}
