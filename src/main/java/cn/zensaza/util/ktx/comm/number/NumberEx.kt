/*
 * Formats numbers as text with DecimalFormat, rounding half up and optionally trimming trailing
 * zeros; a null number yields an empty string.
 */
package cn.zensaza.util.ktx.comm.number

import cn.zensaza.util.ktx.comm.type.getZeroAsEmpty
import java.math.RoundingMode
import java.text.DecimalFormat

fun Number?.formatStr(removeEndZero: Boolean = true, format: String = "####0.00"): String {
    if (this == null) {
        return ""
    }
    val decimalFormat = DecimalFormat(format)
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    var s = decimalFormat.format(this)
    if(removeEndZero){
        // strip trailing zeros after the decimal point, then a dangling "."
        while (s.contains(".")){
            // For example, 12.50 becomes 12.5, and 3.00 loses both zeros and then the dot, giving
            // 3; the loop stops at the first other digit.
            if(!s.endsWith("0") && !s.endsWith(".")){
                break
            }
            s = s.dropLast(1)
        }
    }

    return s
}

@Deprecated("过时", ReplaceWith("formatStr(removeEndZero, format)"))
fun Number?.formatMoney(removeEndZero: Boolean = true, format: String = "####0.00"):String{
    return formatStr(removeEndZero, format)
}

/**
 * A null number gives null; otherwise the number's toString result is passed to the String
 * version.
 */
fun Number?.getZeroAsEmpty(blank:Boolean = true):String? {
    return this?.toString().getZeroAsEmpty(blank)
}
