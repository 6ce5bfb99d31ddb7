/*
 * Describes one parcel box with its device identity, optional coordinates, storage and usage
 * counts, and sensor readings kept as strings. Equality and hashing use boxCode alone, so two
 * instances with the same code collapse into one entry in sets and maps. writeToParcel and CREATOR
 * must handle fields in the same order, and each nullable number is encoded as a 0/1 flag followed
 * by its value.
 */
package cn.talveto.mvptemplate.bean.dto

import android.os.Parcel
import android.os.Parcelable
import cn.talveto.mvptemplate.constants.CommandType
import com.amap.api.maps.model.LatLng

data class BoxInfoDto(
    var boxCode: String, //快递箱编号
    var deviceCode: String, //快递箱设备编号
    var deviceId: Int,
    var deviceModel: String? = null,//快递箱类型:B1,B2,B3
    var latitude: Double? = null,//纬度
    var longitude: Double? = null,//经度
    var storageId: Int? = null,//仓库ID
    var usedCount: Int? = 0,    //已使用数
    val temperature: String? = null, //温度
    val humidity: String? = null, //湿度
    val vibration: String? = null, //震动
    val tilt: String? = null, //倾斜
    val location: String? = null, //地址
    val battery: String? = null, //电量
    val status: String? = null, //状态
    val boxModel: String? = null, //设备类型(B1,B2,B3)
) : Parcelable {
    //危险状态:状态为"2"
    val dangerState:Boolean = status=="2"

    //电量解析,无法解析时返回"--"
    fun getBatteryDecoded(): String {
        // Appends a percent sign to the value decodeResponse gives for the raw battery string, so
        // a decoded 85 becomes "85%". When it returns null, the placeholder "--" is used instead.
        return CommandType.BATTERY.decodeResponse(battery)?.let { battery ->
            "$battery%"
        } ?: "--"
    }

    //以快递箱编号判断是否相同
    override fun hashCode(): Int {
        // Matches equals: both read only boxCode, as hash-based collections require.
        return boxCode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxInfoDto) return false
        return boxCode == other.boxCode
    }

    /**
     * Both coordinates must be set here, because the !! operators throw NullPointerException if
     * either is null; use latLngNullable when coordinates may be missing.
     */
    val latLng: LatLng
        get() = LatLng(latitude!!, longitude!!)

    /**
     * Yields null unless both coordinates are set, so a box with only one coordinate has no
     * position.
     */
    val latLngNullable: LatLng?
        get() = if (latitude != null && longitude != null) LatLng(
            latitude!!,
            longitude!!
        ) else null

    companion object CREATOR : Parcelable.Creator<BoxInfoDto> {
        override fun createFromParcel(parcel: Parcel): BoxInfoDto {
            // Reads values in exactly the order writeToParcel wrote them. Each nullable number
            // reads its flag first, and a 0 flag means no value follows. dangerState is not in the
            // parcel; it is recomputed from status.
            return BoxInfoDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BoxInfoDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boxCode)
        parcel.writeString(deviceCode)
        parcel.writeInt(deviceId)
        parcel.writeString(deviceModel)
        // A null number writes a single 0 flag, and a set number writes 1 and then the value:
        // latitude 31.2 writes 1, 31.2, while null writes just 0.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        if (storageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storageId!!)
        }
        if (usedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usedCount!!)
        }
        parcel.writeString(temperature)
        parcel.writeString(humidity)
        parcel.writeString(vibration)
        parcel.writeString(tilt)
        parcel.writeString(location)
        parcel.writeString(battery)
        parcel.writeString(status)
        parcel.writeString(boxModel)
    }
}
