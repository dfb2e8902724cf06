/*
 * Holds one recharge record with its own field set and order, and makes it passable through a
 * Parcel. The five nullable strings go out in declaration order and come back in that order
 * through CREATOR.
 */
package com.landario.zuogongjiao.app.ui.code.model

import android.os.Parcel
import android.os.Parcelable

data class RechargeRecordBeanSanLian(
    val orderNo: String? = null,
    val rechargeTime: String? = null,
    val rechargeAmount: String? = null,
    val canRefundAmount: String? = null,
    val currentBalance: String? = null
) : Parcelable {

    /**
     * Write order is the wire format; createFromParcel depends on it field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(rechargeTime)
        parcel.writeString(rechargeAmount)
        parcel.writeString(canRefundAmount)
        parcel.writeString(currentBalance)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeRecordBeanSanLian> {
        /**
         * Each readString fills the next constructor parameter, so it must stay in step with
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): RechargeRecordBeanSanLian {
            return RechargeRecordBeanSanLian(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies an empty array sized for the framework.
         */
        override fun newArray(size: Int): Array<RechargeRecordBeanSanLian?> {
            return arrayOfNulls(size)
        }
    }

}
