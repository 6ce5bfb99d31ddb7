/*
 * Runs block only when the receiver is null, then returns the receiver unchanged.
 */
package cn.zensaza.util.ktx.comm.type

inline fun <T> T.runOnNull(block: () -> Unit): T {
    if (this == null) {
        block()
    }
    return this
}
