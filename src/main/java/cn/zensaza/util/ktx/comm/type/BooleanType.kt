/*
 * Pairs each text token, such as "1", "yes" or "on", with the boolean it stands for in positive.
 */
package cn.zensaza.util.ktx.comm.type

enum class BooleanType(val value: String, val positive: Boolean) {
    TRUE("1", true),
    FALSE("0", false),
    TRUE_STRING("true", true),
    FALSE_STRING("false", false),
    YES("yes", true),
    NO("no", false),
    ON("on", true),
    OFF("off", false),
}
