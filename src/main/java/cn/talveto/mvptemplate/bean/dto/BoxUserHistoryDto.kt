/*
 * Holds one box usage record: device identity, start and end times and locations, coordinate
 * strings in "lon,lat" form, and audit fields, all as strings. getUseTime turns the two timestamps
 * into a day/hour/minute/second duration. startLatLon and endLatLon parse the coordinate strings
 * into map points. Parcelling writes and reads every field as a string in the same order, and
 * deviceCode is the only field required to be non-null.
 */
package cn.talveto.mvptemplate.bean.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps.model.LatLng
import java.text.SimpleDateFormat

/**
 * Suppresses the lint warning about building a SimpleDateFormat without an explicit Locale in
 * getUseTime.
 */
@SuppressLint("SimpleDateFormat")
class BoxUserHistoryDto(
    val recordId: String? = null,
    val deviceId:String? =null,
    val deviceCode: String, //快递箱编号
    val startTime: String? = null,
    val endTime: String? = null,
    val startLocation: String? = null,
    val endLocation: String? = null,
    val startLonlat: String? = null,
    val endLonlat: String? = null,
    val status: String? = null, //状态
    val distance: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
) : Parcelable {

    //使用时间,格式为 天D时H分m秒s
    fun getUseTime(): String {
        // Both timestamps must use this pattern and are parsed in the default time zone; text that
        // does not match makes parse throw ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The elvis operators return an empty string early if endTime or startTime is null. The
        // difference is in milliseconds and is negative if endTime comes before startTime.
        val time: Long = simpleDateFormat.parse(endTime ?: return "")!!.time -
                simpleDateFormat.parse(startTime ?: return "")!!.time
        // Integer division drops any leftover milliseconds below one second.
        val second = time / 1000
        // This gives whole days. For example, 90061 seconds gives 1
        // day; the lines below give 1 hour, 1 minute and 1 second, so the result is "1D1H1m1s".
        val day = second / 3600 / 24
        // The modulo keeps each unit in range: hours 0 to 23, minutes and seconds 0 to 59, while
        // days have no cap.
        val hour = second / 3600 % 24
        val minute = second / 60 % 60
        val secondLeft = second % 60
        return "" + day + "D" + hour + "H" + minute + "m" + secondLeft + "s"
    }

    val startLatLon: LatLng
        get() {
            // Longitude comes first: "120.5,30.2" splits into [120.5, 30.2] and yields
            // LatLng(30.2, 120.5). A null string falls back to (0, 0), and a string without a
            // comma or with non-numeric parts throws.
            return if (startLonlat != null) {
                startLonlat.split(",").let { LatLng(it[1].toDouble(), it[0].toDouble()) }
            } else {
                LatLng(0.0, 0.0)
            }
        }

    val endLatLon: LatLng
        get() {
            return if (endLonlat != null) {
                // Uses the same longitude-first parsing and the same (0, 0) fallback as
                // startLatLon.
                endLonlat.split(",").let { LatLng(it[1].toDouble(), it[0].toDouble()) }
            } else {
                LatLng(0.0, 0.0)
            }
        }

    companion object CREATOR : Parcelable.Creator<BoxUserHistoryDto> {
        override fun createFromParcel(parcel: Parcel): BoxUserHistoryDto {
            // Reads fifteen strings in writeToParcel's order; the third, deviceCode, is asserted
            // non-null.
            return BoxUserHistoryDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BoxUserHistoryDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(deviceId)
        parcel.writeString(deviceCode)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(startLocation)
        parcel.writeString(endLocation)
        parcel.writeString(startLonlat)
        parcel.writeString(endLonlat)
        parcel.writeString(status)
        parcel.writeString(distance)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
    }
}
