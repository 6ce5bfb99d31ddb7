/*
 * Sends a device command to the server and polls the same endpoint until it returns usable data,
 * the timeout passes or the coroutine is cancelled. The raw method runs this loop, and the other
 * method decodes the returned logValue through the command type.
 */
package cn.talveto.mvptemplate.repository

import cn.talveto.mvptemplate.bean.dto.BoxCommandParam
import cn.talveto.mvptemplate.bean.dto.BoxCommandResponseDto
import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.constants.CommandType
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.exception.HttpResultException
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object ServerRepository {
    /**
     * Returns null when the raw call gives nothing or its logValue is null. Otherwise it returns
     * whatever cmdType decodes.
     */
    suspend fun sendCommandAndWaitResponse(deviceCode: String, cmdType: CommandType, lonLat: String? = null, timeout: Long = BizConfig.COMMAND_TIMEOUT, interval: Long = BizConfig.COMMAND_INTERVAL, onlyGetValue: Boolean = false): Any? =
        sendCommandAndWaitResponseRaw(deviceCode, cmdType, lonLat, timeout, interval, onlyGetValue)?.let { cmdType.decodeResponse(it.logValue ?: return null) }

    suspend fun sendCommandAndWaitResponseRaw(
        deviceCode: String,
        cmdType: CommandType,
        lonLat: String? = null,
        timeout: Long = BizConfig.COMMAND_TIMEOUT,
        interval: Long = BizConfig.COMMAND_INTERVAL,
        onlyGetValue: Boolean = false
    ): BoxCommandResponseDto? {
        // The timeout is only checked at the top of each loop, so a request already in flight can
        // finish after the timeout has passed.
        val startTime = System.currentTimeMillis()
        // 发送通知以获取实时反馈结果，当 onlyGetValue 为 true 时， 不再需要 执行此 发送命令（通知）步骤
        var times = if (onlyGetValue) 2 else 1
        while (System.currentTimeMillis() - startTime < timeout && coroutineContext.isActive) {
            try {
                val resultWrapper = HttpUtil.apiService.sendCommand(BoxCommandParam(deviceCode, cmdType.cmd), times, lonLat).requireSuccess()
                val result = resultWrapper.wrapperData()
                if (result != null) {
                    if (cmdType == CommandType.UNLOCK) {
                        // For UNLOCK the first call is never accepted, even when it returns data.
                        // With onlyGetValue false, attempt 1 throws, and attempt 2 succeeds only
                        // if the result decodes to true.
                        if (times == 1) {
                            throw HttpResultException(resultWrapper, false)
                        } else {
                            val convertResult = cmdType.decodeResponse(result.logValue)
                            if (convertResult != true) {
                                throw HttpResultException(resultWrapper, false)
                            }
                        }
                    }
                    return result
                }
                // A missing payload counts as a failure, so the loop waits and retries.
                throw HttpResultException(resultWrapper, false)
            } catch (e: Exception) {
                // With onlyGetValue set there is a single poll (times 2), and any failure returns
                // null at once.
                if (onlyGetValue) {
                    return null
                }
                // times 1 sends the command, later values only poll, so attempts run 1, 2, 3
                // and so on.
                times++
                delay(interval)
            }
        }
        // This is reached only after the timeout elapses or the coroutine is cancelled.
        return null
    }
}
