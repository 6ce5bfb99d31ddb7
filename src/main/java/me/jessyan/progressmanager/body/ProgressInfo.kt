package me.jessyan.progressmanager.body

/**
 * One report of a transfer: bytes so far of [contentLength] (-1 when the server gave none).
 */
class ProgressInfo(
    val id: Long,
    val currentBytes: Long,
    val contentLength: Long,
    val isFinish: Boolean
) {
    /**
     * 0..100; with an unknown length it stays 0 until the transfer finishes.
     */
    val percent: Int
        get() = when {
            isFinish -> 100
            contentLength <= 0 -> 0
            else -> (currentBytes * 100 / contentLength).toInt().coerceIn(0, 100)
        }
}
