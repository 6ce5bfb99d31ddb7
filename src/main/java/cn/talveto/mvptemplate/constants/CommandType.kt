/*
 * Maps each command to its code string and to a parser that turns the text of its reply into a
 * typed value. Every parser returns null for null or blank input. VIBRA, TEMP, TILT, HUMIDITY and
 * BATTERY return Strings once replaceCmdReplyPrefix and their field label have been stripped.
 * LOCK_STATE and UNLOCK yield Booleans, LOCATION a LatLng, and WAKE_UP a date parsed with a fixed
 * pattern.
 */
package cn.talveto.mvptemplate.constants

import cn.zensaza.moshi.ex.adapter.EnumJsonString
import cn.zensaza.util.ktx.comm.date.toDate
import com.amap.api.maps.model.LatLng

enum class CommandType(val cmd: String) : EnumJsonString {
    WAKE_UP("4154") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            return content.toDate(dateFormat = "yyyy-MM-dd HH:mm:ss")
        }
    },
    LOCATION("AA01") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            val list = content.split(",")
            // The reply is read as longitude first: "120.1,30.2" gives LatLng(30.2, 120.1). With
            // no comma, list[1] throws IndexOutOfBoundsException, and a non-numeric part throws
            // NumberFormatException.
            return LatLng(list[1].toDouble(), list[0].toDouble())
        }
    },
    LOCK_STATE("AA02") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            // Only a reply ending in "lockon" gives true; any other non-blank text gives false,
            // not null.
            return content.endsWith("lockon")
        }
    },
    UNLOCK("AA03") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            // Unlike LOCK_STATE, either marker anywhere in the reply counts as true.
            return (content.contains("lockok") || content.contains("lockon"))
        }
    },
    VIBRA("AA04") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            return replaceCmdReplyPrefix(content).replace("vibra=", "")
        }
    },
    TEMP("AA05") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            return replaceCmdReplyPrefix(content).replace("temp=", "")
        }
    },
    TILT("AA07") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            return replaceCmdReplyPrefix(content).replace("tilt=", "")
        }
    },
    HUMIDITY("AA09") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            return replaceCmdReplyPrefix(content).replace("humi=", "")
        }
    },

    BATTERY("AA08") {
        override fun decodeResponse(content: String?): Any? {
            if (content.isNullOrBlank()) {
                return null
            }
            // Both label forms are removed, so "BB08 VB=3.7" and "BB08 batt=3.7" both give "3.7".
            return replaceCmdReplyPrefix(content).replace("batt=", "").replace("VB=", "")
        }
    };

    abstract fun decodeResponse(content: String?): Any?

    fun replaceCmdReplyPrefix(content: String): String {
        // Strips both the code and its BB form: for TEMP, "BB05 temp=21" becomes "temp=21". Every
        // occurrence is removed, not only a leading one. For WAKE_UP the code contains no "AA", so
        // the reply form equals cmd.
        val reply = cmd.replace("AA", "BB")
        return content.replace(cmd, "").replace(reply, "").trim()
    }

    /**
     * Returns cmd as the JSON value, for example "AA01" for LOCATION rather than the constant's
     * name.
     */
    override val jsonValue: String get() = cmd
}
