/*
 * Records one box lookup: the box code, its coordinates and address, and the request and response
 * time strings. hasNewLocation compares the two times. The parcel methods write and read the six
 * fields in declaration order.
 */
package cn.talveto.mvptemplate.bean.dto

import android.os.Parcel
import android.os.Parcelable

class FindBoxHistoryDto(

    var boxCode: String, //查找结果

    var latitude: Double, //查找结果

    var location: String? = null, //查找结果

    var longitude: Double, //查找结果

    var requestTime: String, //查找结果

    var responseTime: String? = null,//查找结果

    ) : Parcelable {
    //响应时间晚于请求时间即有新位置
    fun hasNewLocation(): Boolean {
        // Elvis binds tighter than <, so a null responseTime becomes an empty string and the
        // result is false. Otherwise the strings compare lexicographically, which follows time
        // order only when both use the same fixed-width format.
        return this.requestTime < this.responseTime ?: ""
    }

    companion object CREATOR : Parcelable.Creator<FindBoxHistoryDto> {
        override fun createFromParcel(parcel: Parcel): FindBoxHistoryDto {
            // The coordinates are non-null doubles read without flags, and latitude sits between
            // boxCode and location.
            return FindBoxHistoryDto(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FindBoxHistoryDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boxCode)
        parcel.writeDouble(latitude)
        parcel.writeString(location)
        parcel.writeDouble(longitude)
        parcel.writeString(requestTime)
        parcel.writeString(responseTime)
    }
}
