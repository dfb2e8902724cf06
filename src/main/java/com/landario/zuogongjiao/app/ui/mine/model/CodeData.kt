/*
 * Carries nullable bus, line, station and scan fields, all null by default, so they can be passed
 * through an Android Parcel. writeToParcel and createFromParcel must keep the same field order:
 * nine strings, tagId, three strings, type, then station_id. Each nullable Int is written as a
 * flag of 0 or 1, and the value follows only when the flag is 1.
 */
package com.landario.zuogongjiao.app.ui.mine.model

import android.os.Parcel
import android.os.Parcelable

data class CodeData(
    val busPlateNumber: String? = null,
    val busPlateNumber2: String? = null,
    val cityCode: String? = null,
    val id: String? = null,
    val lineCode: String? = null,
    val lineName: String? = null,
    val seat: String? = null,
    val url: String? = null,
    val vehicleId: String? = null,
    val tagId: Int? = null,
    val station_name: String? = null,
    val route_id: String? = null,
    val station_code: String? = null,
    val type: Int? = null,
    val station_id: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CodeData> {
        override fun createFromParcel(parcel: Parcel): CodeData {
            return CodeData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a leading flag marks whether the nullable int follows
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which Parcelable needs for
         * array support.
         */
        override fun newArray(size: Int): Array<CodeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel reads go by position and carry no field names, so any change in order here must also
     * be made in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(busPlateNumber)
        parcel.writeString(busPlateNumber2)
        parcel.writeString(cityCode)
        parcel.writeString(id)
        parcel.writeString(lineCode)
        parcel.writeString(lineName)
        parcel.writeString(seat)
        parcel.writeString(url)
        parcel.writeString(vehicleId)
        // For example, tagId = 5 writes 1 then 5, but null writes a single 0, so the reader reads
        // either one int or two.
        if (tagId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagId)
        }
        parcel.writeString(station_name)
        parcel.writeString(route_id)
        parcel.writeString(station_code)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(station_id)
    }
}
