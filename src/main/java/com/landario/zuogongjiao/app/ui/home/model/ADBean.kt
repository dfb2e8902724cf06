/*
 * Holds a list of ad entries together with an on/off flag and an int type, and flattens them into
 * a Parcel so they can pass between Android components. writeToParcel writes a presence marker,
 * then the count and each ADInfo through ADInfo's own writer, then switch and type, and CREATOR
 * reads them back in exactly that order, so the two must change together.
 */
package com.landario.zuogongjiao.app.ui.home.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import java.util.ArrayList

/**
 * 广告
 */
@Keep
data class ADBean(
    val info: List<ADInfo>? = null,
    var switch: Boolean = false,
    var type: Int = -1
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ADBean> {
            override fun createFromParcel(source: Parcel): ADBean {
                var info: ArrayList<ADInfo>? = null
                // A zero marker means info was null when written, so it comes back null rather
                // than as an empty list.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    info = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        info.add(ADInfo.CREATOR.createFromParcel(source))
                        i++
                    }
                }
                // switch travels as an int, and any non-zero value restores true.
                val switch = source.readInt()
                val type = source.readInt()
                return ADBean(
                    info,
                    switch = switch != 0,
                    type = type
                )
            }

            override fun newArray(size: Int): Array<ADBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (info == null) {
            parcel.apply {
                writeInt(0)
            }
        } else {
            parcel.apply {
                writeInt(1)
                // The count goes before the elements so the reader can size the list and knows
                // when to stop reading.
                writeInt(info.size)
                info.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        parcel.apply {
            writeInt(if (switch) 1 else 0)
            writeInt(type)
        }
    }
}
