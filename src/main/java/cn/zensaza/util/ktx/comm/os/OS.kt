/*
 * Reports the JVM's os.name property and checks it, ignoring case, for Windows or Linux, giving
 * false when the property is missing.
 */
package cn.zensaza.util.ktx.comm.os

object OS {
    val OSName: String get() {
        return System.getProperty("os.name")
    }

    val isWindows: Boolean get() {
        return System.getProperty("os.name")?.contains("Windows", true) ?: false
    }

    val isLinux: Boolean get() {
        return System.getProperty("os.name")?.contains("Linux", true) ?: false
    }
}
