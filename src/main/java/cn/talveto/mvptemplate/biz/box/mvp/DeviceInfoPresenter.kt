/*
 * Presenter for a device detail screen. Each public method starts work through launch, sends a
 * command for the box's deviceCode through ServerRepository, and reports to the view, which may be
 * null. Unlocking first tries a local serial link, probing with "AT" and then sending "AA03". It
 * falls back to a server command only if that link is unsupported, fails to open, or gives an
 * unexpected reply. Touch input is blocked during an unlock attempt and released on each result
 * path, while battery, humidity and temperature reads throw ToastException when the server returns
 * null.
 */
package cn.talveto.mvptemplate.biz.box.mvp

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.constants.CommandType
import cn.talveto.mvptemplate.repository.ServerRepository
import cn.talveto.mvptemplate.util.SerialPortManager
import cn.zensaza.util.ktx.android.coroutine.ToastException
import kotlinx.coroutines.Job

/**
 * 已经不再使用
 */
@Deprecated("不再使用")
class DeviceInfoPresenter(view: DeviceInfoView) : BasePresenterImp<DeviceInfoView>(view) {

    /**
     * The comparison with true treats a null response like false, so only an explicit true updates
     * the view.
     */
    fun loadLockState(boxInfo: BoxInfoDto) = launch {
        if (ServerRepository.sendCommandAndWaitResponse(
                boxInfo.deviceCode,
                CommandType.LOCK_STATE,
                timeout = 3000,
                interval = BizConfig.COMMAND_INTERVAL
            ) == true
        ) {
            mView?.changeLockState(false)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun unlock(
        boxInfo: BoxInfoDto,
        serialPortManager: SerialPortManager,
        lonLat: String
    ) =
        launch {
            // Blocks touches while the unlock is pending, and each branch below releases them
            // again.
            mView?.interceptTouchEvent()
            // A successful serial unlock returns early, so no server command is sent.
            if (tryUseUsb(boxInfo, serialPortManager)) {
                mView?.changeLockState(false)
                mView?.unInterceptTouchEvent()
                return@launch
            }
            val isSuccess =
                ServerRepository.sendCommandAndWaitResponse(boxInfo.deviceCode, CommandType.UNLOCK, lonLat)

            // A null result counts as failure here and shows the unlock-fail toast.
            if (isSuccess == true) {
                mView?.changeLockState(false)
                mView?.unInterceptTouchEvent()
            } else {
                mView?.showShort(R.string.toast_unlock_fail)
                mView?.unInterceptTouchEvent()
            }
        }

    /**
     * 尝试使用usb串口连接箱体，如果失败使用网络服务
     */
    private suspend fun tryUseUsb(
        boxInfo: BoxInfoDto,
        serialPortManager: SerialPortManager
    ): Boolean {
        if (!serialPortManager.checkSupport()) {
            return false
        }
        if (!serialPortManager.open()) {
            return false
        }

        // The handshake reply must equal "ok" or "AAok", ignoring case, or the serial path is
        // given up.
        serialPortManager.writeData("AT")
        val atMsg = serialPortManager.getLastMsg(2)
        if (atMsg == null) {
            return false
        } else if (!atMsg.equals("ok", ignoreCase = true) &&
            !atMsg.equals("AAok", ignoreCase = true)
        ) {
            return false
        }
        serialPortManager.writeData("AA03")
        val unlockMsg = serialPortManager.getLastMsg(2)
        if (unlockMsg == null) {
            return false
        }
        // Any reply containing "lockok", ignoring case, counts as success, e.g. "AALOCKOK".
        if (unlockMsg.contains("lockok", ignoreCase = true)) {
            return true
        }
        return false
    }

    fun loadBattery(boxInfo: BoxInfoDto) = launch {
        // The Elvis throw means the dialog appears only when a value came back, and that value is
        // shown as-is before "%".
        val result = ServerRepository.sendCommandAndWaitResponse(boxInfo.deviceCode, CommandType.BATTERY) ?: throw ToastException(
            "获取电量失败,请稍后重试"
        )
        mView?.showMsgHintDialog("当前电量为: ${result}%")
    }

    fun loadHumidity(boxInfo: BoxInfoDto) = launch {
        val result = ServerRepository.sendCommandAndWaitResponse(boxInfo.deviceCode, CommandType.HUMIDITY) ?: throw ToastException(
            "获取湿度失败,请稍后重试"
        )
        mView?.showMsgHintDialog("当前湿度为: ${result}度")
    }

    fun loadTemp(boxInfo: BoxInfoDto) = launch {
        val result = ServerRepository.sendCommandAndWaitResponse(boxInfo.deviceCode, CommandType.TEMP) ?: throw ToastException(
            "获取温度失败,请稍后重试"
        )
        mView?.showMsgHintDialog("当前温度为: ${result}度")
    }
}
