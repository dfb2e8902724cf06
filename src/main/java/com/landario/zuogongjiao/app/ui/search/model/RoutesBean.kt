/*
 * Mutable holder for a bus route's details that implements Parcelable, so it can be placed in an
 * Intent or Bundle.
 */
package com.landario.zuogongjiao.app.ui.search.model

import android.os.Parcel
import android.os.Parcelable

class RoutesBean : Parcelable {
    var companyCode: Any? = null
    var direction = 0
    var distance = 0.0
    var id = 0
    var reversal = 0
    var routeType = 0
    var status = 0
    var summerEndDate: Any? = null
    var summerEndTime: String? = null
    var summerStartDate: Any? = null
    var summerStartTime: String? = null
    var winterEndDate: Any? = null
    var winterStartDate: Any? = null
    var routeId = ""
    var routeNo = ""
    var routeName = ""
    var shortName = ""
    var price = ""
    var intervals = ""
    var winterStartTime = ""
    var winterEndTime = ""
    var startStation = ""
    var endStation = ""
    var cityCode = ""

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant 1 is written; none of the fields are written to the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RoutesBean> {
        /**
         * Consumes the one int written by writeToParcel, keeping reads and writes in step, and
         * returns a RoutesBean with every field at its default.
         */
        override fun createFromParcel(parcel: Parcel): RoutesBean {
            parcel.readInt()
            return RoutesBean()
        }

        /**
         * Allocates typed arrays for the framework; every entry starts as null.
         */
        override fun newArray(size: Int): Array<RoutesBean?> {
            return arrayOfNulls(size)
        }
    }
}
