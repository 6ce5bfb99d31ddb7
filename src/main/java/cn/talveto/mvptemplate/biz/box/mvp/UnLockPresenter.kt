/*
 * Drives the box unlock screen. Loading the box state starts a background loop that keeps sending
 * wake-up commands through ServerRepository and keeps the latest Date it returns, while battery
 * and temperature readings go to the view. Unlocking first tries a serial-port exchange; if that
 * does not succeed, it stops the wake-up loop and retries a network unlock for up to 30 seconds.
 * The loopWakeUp flag and loopWakeUpJob are shared by both paths, so loadBoxState must run before
 * unlock reaches the network path, or reading the lateinit job throws.
 */
package cn.talveto.mvptemplate.biz.box.mvp

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.box.UnLockActivity
import cn.talveto.mvptemplate.constants.CommandType
import cn.talveto.mvptemplate.repository.ServerRepository
import cn.talveto.mvptemplate.util.SerialPortManager
import cn.zensaza.util.ktx.comm.date.format

import com.elvishew.xlog.XLog

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class UnLockPresenter(view: UnLockView) : BasePresenterImp<UnLockView>(view) {

    /**
     * Cleared by unlock before it cancels the job; the loop tests it at the top of every pass and
     * exits.
     */
    private var loopWakeUp = true
    /**
     * Set once when the presenter is built; unlock and the wake-up loop both stop once more than
     * five minutes have passed since then.
     */
    private val pageStartTime = System.currentTimeMillis()

    //最近一次的唤醒时间
    private var lastWakeUpTime: Date? = null

    //唤醒循环线程
    private lateinit var loopWakeUpJob: Job

    fun loadBoxState(boxInfo: BoxInfoDto) = launch {
        // The wake-up loop starts before the battery and temperature requests, so the box is being
        // woken while they wait; battery stays null when no response comes back.
        loopWakeUpJob = loopWakeUp(boxInfo)
        val battery = ServerRepository.sendCommandAndWaitResponse(
            boxInfo.deviceCode,
            CommandType.BATTERY,
        )?.toString()
        val temp = ServerRepository.sendCommandAndWaitResponseRaw(
            boxInfo.deviceCode,
            CommandType.TEMP,
        )
        mView?.showBoxInfo(temp, battery)
    }

    fun unlock(boxInfo: BoxInfoDto,serialPortManager: SerialPortManager,lonLat:String) = launch {
        XLog.i("解锁:开始")
        // On an expired page nothing has been intercepted yet, so the view stays usable and the
        // user is told to rescan.
        if (isPageStart5MinAgo()) {
            mView?.showShort("解锁:页面已过期，请重新扫码")
            return@launch
        }
        //拦截用户操作
        mView?.interceptTouchEvent()
        //尝试USB解锁
        val hasUsbUnlockSuccess = tryUseUsb(boxInfo,serialPortManager)
        // A USB success returns here without stopping the wake-up loop, which then runs until its
        // own exit checks end it.
        if (hasUsbUnlockSuccess) {
            XLog.w("解锁:使用USB解锁失败")
            mView?.setUnLockBtnStatus(UnLockActivity.UnLockState.UNLOCK_SUCCESS)
            mView?.unInterceptTouchEvent()
            return@launch
        }
        //否则中断唤醒，并开始发送解锁指令
        loopWakeUp = false
        loopWakeUpJob.cancel()
        XLog.i("解锁:最近的唤醒结果: ${lastWakeUpTime?.format("yyyy-MM-dd HH:mm:ss.SSS")}")

        //开始尝试通过网络解锁
        val startTime = System.currentTimeMillis()
        // If every attempt uses its full 5000 ms and then the 1000 ms pause, a round lasts about 6
        // s, so attempts start near 0, 6, 12, 18 and 24 s and the check fails at about 30 s.
        while (System.currentTimeMillis() - startTime < 30 * 1000) {
            val isUnLockSuccess = ServerRepository.sendCommandAndWaitResponse(
                boxInfo.deviceCode,
                CommandType.UNLOCK,
                lonLat,
                5000
            ) == true
            if (isUnLockSuccess) {
                mView?.setUnLockBtnStatus(UnLockActivity.UnLockState.UNLOCK_SUCCESS)
                mView?.unInterceptTouchEvent()
                return@launch
            }else {
                delay(1000)
            }
        }
        //如果失败
        mView?.setUnLockBtnStatus(UnLockActivity.UnLockState.UNLOCK_FAIL)
        mView?.unInterceptTouchEvent()
    }

    /**
     * 尝试使用usb解锁
     */
    private suspend fun tryUseUsb(boxInfo: BoxInfoDto, serialPortManager:SerialPortManager):Boolean {
        //检测是否支持
        if (!serialPortManager.checkSupport()) {
            XLog.w("不支持USB")
            return false
        }
        //尝试打开
        if (!serialPortManager.open()) {
            XLog.w("打开USB串口失败")
            return false
        }
        //发送唤醒指令
        val wakeUpCommand = "AT"
        serialPortManager.writeData(wakeUpCommand)
        XLog.i("发送唤醒指令:${wakeUpCommand}")
        // A null reply ends the USB attempt as a failure, so unlock falls back to the network.
        val wakeUpMessage = serialPortManager.getLastMsg(2) ?: return false
        XLog.i("收到唤醒指令回复:${wakeUpMessage}")
        // Only these two replies are accepted, in any letter case.
        if (!("ok".equals(wakeUpMessage, true) || "AAok".equals(wakeUpMessage, true))) {
            return false
        }
        //发送解锁指令
        val unlockCommand = "AA03"
        serialPortManager.writeData(unlockCommand)
        XLog.i("发送解锁指令:${unlockCommand}")
        val unlockMessage = serialPortManager.getLastMsg(2) ?: return false
        XLog.i("收到解锁指令回复:${unlockMessage}")
        // Succeeds when the reply contains lockok in any case, so AALOCKOK counts.
        return unlockMessage.contains("lockok", true)
    }

    /**
     * 循环发送唤醒指令
     */
    private suspend fun loopWakeUp(boxInfo: BoxInfoDto) = launchSilent {
        while (true) {
            if (isPageStart5MinAgo()) {
                return@launchSilent
            }

            if (!loopWakeUp) {
                return@launchSilent
            }

            if (!coroutineContext.isActive) {
                return@launchSilent
            }

            //发送唤醒指令
            val wakeUpResult = ServerRepository.sendCommandAndWaitResponse(
                boxInfo.deviceCode,
                CommandType.WAKE_UP,
                timeout = 5000
            )
            // Null or non-Date replies go straight to the next pass with no one-second delay, so a
            // wake-up is resent right after a failed one.
            if (wakeUpResult == null || wakeUpResult !is Date) {
                continue
            }
            lastWakeUpTime = wakeUpResult
            XLog.i("""开锁: 获得唤醒时间${wakeUpResult.format("yyyy-MM-dd HH:mm:ss.SSS")}""")

            delay(1000)
        }
    }

    /**
     * 页面已过期5分钟
     */
    private fun isPageStart5MinAgo(): Boolean {
        //如果超过5分钟
        return System.currentTimeMillis() - pageStartTime > 5 * 60 * 1000
    }

    /**
     * 解锁提示进度最大值
     */
    fun getUnlockMaxProgress():Int {
        return 32
    }
}
