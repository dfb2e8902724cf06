/*
 * Holds one recharge record and lets Android pass it between components through a Parcel.
 * writeToParcel writes the five nullable strings in declaration order, and CREATOR reads them back
 * in that same order into the constructor.
 */
package com.landario.zuogongjiao.app.ui.code.model

import android.os.Parcel
import android.os.Parcelable

data class RechargeRecordBean(
    val canBackAmount: String? = null,
    val rechargeAmount: String? = null,
    val rechargeTime: String? = null,
    val residueBalance: String? = null,
    val transactionNo: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canBackAmount)
        parcel.writeString(rechargeAmount)
        parcel.writeString(rechargeTime)
        parcel.writeString(residueBalance)
        parcel.writeString(transactionNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeRecordBean> {
        /**
         * Reads by position, so this order must match writeToParcel exactly; adding or reordering
         * a field means changing both.
         */
        override fun createFromParcel(parcel: Parcel): RechargeRecordBean {
            return RechargeRecordBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RechargeRecordBean?> {
            return arrayOfNulls(size)
        }
    }

}
