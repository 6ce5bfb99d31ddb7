package cn.talveto.mvptemplate.bean.po

import android.os.Parcel
import android.os.Parcelable

/**
 * 当前账户所属公司(仓库)的信息,保存在本地
 */
class CompanyInfoPo(
    val name: String, //公司名称
    val latitude: Double, //纬度
    val longitude: Double, //经度
    val boxCount: Int, //锁箱数量
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(boxCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyInfoPo> {
        override fun createFromParcel(parcel: Parcel): CompanyInfoPo {
            // Read in the order writeToParcel writes.
            return CompanyInfoPo(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CompanyInfoPo?> {
            return arrayOfNulls(size)
        }
    }
}
