/*
 * Carries one ad entry's fields and copies them to a Parcel one by one in declaration order, and
 * CREATOR rebuilds the entry by reading the same order. Because createFromParcel passes the values
 * to the constructor by position, any reordering, addition or type change of a property must be
 * mirrored in writeToParcel, in the read sequence and in the parameter order, or values silently
 * land in the wrong fields. Nullable strings round-trip as null through writeString and
 * readString.
 */
package com.landario.zuogongjiao.app.ui.home.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 广告相关信息
 */
@Keep
data class ADInfo(
    val ad_location_key: String? = null,
    val ad_location_name: String? = null,
    val ad_name: String? = null,
    val ad_owner: String? = null,
    val ad_stat: Int = -1,
    val city_code: String? = null,
    val create_time: String? = null,
    val create_user: String? = null,
    val create_userid: String? = null,
    val id: Long = -1,
    val link_url: String? = null,
    val ad_picture: String? = null,
    val sequence: Int = -1,
    val the_sorting :Int = -1
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ADInfo> {
            // Reads map one for one to the fourteen constructor parameters, so id is the tenth
            // value and the only one read as a Long.
            override fun createFromParcel(source: Parcel) = ADInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<ADInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * ADBean calls this directly for each list element, so the order here also fixes the nested
     * part of ADBean's layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(ad_location_key)
            writeString(ad_location_name)
            writeString(ad_name)
            writeString(ad_owner)
            writeInt(ad_stat)
            writeString(city_code)
            writeString(create_time)
            writeString(create_user)
            writeString(create_userid)
            writeLong(id)
            writeString(link_url)
            writeString(ad_picture)
            writeInt(sequence)
            writeInt(the_sorting)
        }
    }
}
