/*
 * Holds a user's profile fields and role list, derives permission checks from those roles, and
 * carries the whole record across Android parcels. The private parcel constructor must read fields
 * in exactly the order writeToParcel writes them: six strings, then the role list, then
 * languageMsg. The roles are encoded with a presence flag and a size, and each element uses
 * UserRole's own parcel format.
 */
package cn.talveto.mvptemplate.bean.dto

import android.os.Parcel
import android.os.Parcelable
import cn.talveto.mvptemplate.constants.BizConfig

class UserInfoDto(
    val userId: String? = null,
    val userName: String? = null,
    val nickName: String? = null,
    val email: String? = null,
    val phonenumber: String? = null,
    val avatar:String? = null,
    val roles: List<UserRole>? = null,
    val languageMsg:String? = null//2 English, 1 Chinese
): Parcelable{

    /**
     * True only when roles is non-null and at least one role has admin exactly true; comparing the
     * result with true turns a null from the safe call into false.
     */
    fun isAdmin():Boolean{
        return roles?.any { it.admin==true }==true
    }

    fun isDepot() :Boolean{
        // An admin always counts as depot; otherwise a role must have roleId equal to
        // BizConfig.ROLE_DEPOT.
        return isAdmin() || roles?.any { it.roleId==BizConfig.ROLE_DEPOT }==true
    }

    fun is4SCustomer():Boolean{
        // The exact complement of isDepot, so a user with null or empty roles is treated as
        // is4SCustomer.
        return !isDepot()
    }

    fun isEn():Boolean{
        // Only "2" and "1" are recognised, so any other languageMsg, including null, makes both
        // isEn and isZh false.
        return languageMsg=="2"
    }

    fun isZh():Boolean{
        return languageMsg=="1"
    }
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // A flag of 0 restores a null list; any other flag is followed by a count and that
            // many roles. For example, two roles arrive as 1, 2, role, role.
            when(readInt()){
                0 -> null
                else -> {
                    val size = readInt()
                    val list = ArrayList<UserRole>(size)
                    for (i in 0 until size) {
                        // Each role consumes exactly the fields UserRole.writeToParcel wrote,
                        // leaving the cursor on the next role or on languageMsg.
                        list.add(UserRole.CREATOR.createFromParcel(this))
                    }
                    list
                }
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(nickName)
        parcel.writeString(email)
        parcel.writeString(phonenumber)
        parcel.writeString(avatar)
        // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
        when(roles){
            null->parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                parcel.writeInt(roles.size)
                for (role in roles) {
                    role.writeToParcel(parcel, flags)
                }
            }
        }
        // Written last to match the last constructor argument, so new fields must keep both sides
        // in the same position.
        parcel.writeString(languageMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoDto> {
        override fun createFromParcel(parcel: Parcel): UserInfoDto {
            return UserInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoDto?> {
            return arrayOfNulls(size)
        }
    }


}
