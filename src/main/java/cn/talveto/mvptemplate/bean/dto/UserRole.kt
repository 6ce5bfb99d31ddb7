/*
 * Describes one role with an admin flag, a numeric id and several string attributes, and is
 * parcelable so it can travel inside UserInfoDto. The nullable Boolean and Int fields are each
 * written as a presence int followed by the value, while the strings use writeString. The private
 * constructor reads back in the same order.
 */
package cn.talveto.mvptemplate.bean.dto

import android.os.Parcel
import android.os.Parcelable

class UserRole(
    val admin :Boolean? = null,
    val dataScope:String? = null,
    val roleId :Int? = null,
    val roleKey:String? = null,
    val roleName:String? = null,
    val roleSort:String? = null
):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.run {
            // 0 means admin was null; otherwise the next int is the value, with any nonzero
            // becoming true. For example, admin=false is written as 1, 0 and read back as false.
            when(readInt()){
               0 -> null
                else -> readInt()!=0
            }
        },
        parcel.readString(),
        parcel.run {
            // Uses the same flag scheme as admin. For example, roleId=5 is written as 1, 5, and a
            // null roleId is just 0 with no second int.
            when(readInt()){
                0 -> null
                else -> readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag comes first so a null Boolean stays distinguishable from false.
        when(admin){
            null->parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                parcel.writeInt(if(admin) 1 else 0)
            }
        }
        parcel.writeString(dataScope)
        when(roleId){
            null->parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                parcel.writeInt(roleId)
            }
        }
        parcel.writeString(roleKey)
        parcel.writeString(roleName)
        parcel.writeString(roleSort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRole> {
        override fun createFromParcel(parcel: Parcel): UserRole {
            return UserRole(parcel)
        }

        override fun newArray(size: Int): Array<UserRole?> {
            return arrayOfNulls(size)
        }
    }


}
