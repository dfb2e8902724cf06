/*
 * Holds one refund entry of seven nullable strings and makes it Parcelable by hand. writeToParcel
 * writes the fields in constructor order, and CREATOR reads them back in that same order. Adding
 * or reordering a field must change the constructor, the read list and the write list together.
 */
package com.landario.zuogongjiao.app.ui.code.model

import android.os.Parcel
import android.os.Parcelable

data class RefundRecordSanLian(
    val applyTime: String? = null,
    val refundTime: String? = null,
    val refundState: String? = null,

    val refundType: String? = null,
    val refundAmount: String? = null,
    val mobilePhone: String? = null,
    val accountNo: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RefundRecordSanLian?> {
        override fun createFromParcel(parcel: Parcel): RefundRecordSanLian? {
            return parcel.let {
                // Each readString fills the next constructor parameter, from applyTime first to
                // accountNo last, mirroring the order in writeToParcel.
                RefundRecordSanLian(
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString()
                )
            }
        }

        override fun newArray(size: Int): Array<RefundRecordSanLian?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyTime)
        parcel.writeString(refundTime)
        parcel.writeString(refundState)
        parcel.writeString(refundType)
        parcel.writeString(refundAmount)
        parcel.writeString(mobilePhone)
        parcel.writeString(accountNo)
    }
}
