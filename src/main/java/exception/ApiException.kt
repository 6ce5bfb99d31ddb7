/*
 * Open base exception that carries only a message, so subclasses can extend it.
 */
package exception

open class ApiException(msg: String) : Exception(msg)
