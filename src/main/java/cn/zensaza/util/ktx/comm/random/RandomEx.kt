/*
 * Produces a random UUID string with its hyphens removed, leaving 32 hex characters.
 */
package cn.zensaza.util.ktx.comm.random

import java.util.UUID

fun uuid(): String {
    return UUID.randomUUID().toString().replace("-", "")
}
