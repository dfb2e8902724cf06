/*
 * Carries one refund entry as sixteen nullable strings and lets it cross Android Parcel
 * boundaries, such as an Intent extra or a Bundle. writeToParcel flattens the fields in
 * declaration order, and the CREATOR companion rebuilds an instance by reading them back by
 * position. The constructor parameter order, the write sequence and the read sequence must
 * therefore stay in lockstep.
 */
package com.landario.zuogongjiao.app.ui.code.model

import android.os.Parcel
import android.os.Parcelable

data class RefundRecord(
    val applyRefundTime: String? = null,
    val cardNo: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null,
    val createTime: String? = null,
    val id: String? = null,
    val modifyTime: String? = null,
    val modifyUserId: String? = null,
    val refundAmount: String? = null,
    val refundNumber: String? = null,
    val refundRemark: String? = null,
    val status: String? = null,
    val refundTime: String? = null,
    val refundType: String? = null,
    val contactNumber: String? = "",
    val residueBalance: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RefundRecord?> {
        override fun createFromParcel(parcel: Parcel): RefundRecord? {
            return parcel.let {
                // Arguments are positional: the nth readString fills the nth constructor
                // parameter. Adding or reordering a field means editing this list, the constructor
                // and writeToParcel together. A null written for a field reads back as null.
                RefundRecord(
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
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

        override fun newArray(size: Int): Array<RefundRecord?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyRefundTime)
        parcel.writeString(cardNo)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(modifyTime)
        parcel.writeString(modifyUserId)
        parcel.writeString(refundAmount)
        parcel.writeString(refundNumber)
        parcel.writeString(refundRemark)
        parcel.writeString(status)
        parcel.writeString(refundTime)
        parcel.writeString(refundType)
        // contactNumber defaults to an empty string only through the constructor. After a parcel
        // round trip it holds whatever was written, including null, because createFromParcel
        // always passes a value explicitly.
        parcel.writeString(contactNumber)
        parcel.writeString(residueBalance)
    }
}
