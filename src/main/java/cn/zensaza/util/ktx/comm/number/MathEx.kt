/*
 * Picks the larger of two nullable BigDecimals, ignoring a single null; two nulls give zero.
 */
package cn.zensaza.util.ktx.comm.number

import java.math.BigDecimal

/**
 * 比较 2个数 取最大值
 */
fun maxNumber(v1: BigDecimal?, v2: BigDecimal?): BigDecimal {
    if (v1 == null && v2 == null) {
        return BigDecimal.ZERO
    }
    if (v1 == null) {
        return v2!!
    }
    if (v2 == null) {
        return v1
    }

    // The comparison uses compareTo, which ignores scale, so equal values such as 1.0 and 1.00
    // return v2.
    if (v1 > v2) {
        return v1
    }
    return v2
}
