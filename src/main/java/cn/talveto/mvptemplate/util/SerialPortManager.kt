package cn.talveto.mvptemplate.util

import android.content.Context
import android.hardware.usb.UsbManager
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import cn.wch.ch34xuartdriver.CH34xUARTDriver
import cn.zensaza.util.ktx.comm.crypto.digest.hex
import com.elvishew.xlog.XLog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeHex

/**
 * 串口管理类
 * <p>
 * @param hex 是否为16进制数据
 */
class SerialPortManager(private val activity: AppCompatActivity, private val coroutineScope: CoroutineScope, private val hex: Boolean = true) {
	private val ACTION_USB_PERMISSION = "cn.wch.wchusbdriver.USB_PERMISSION"

	@Volatile
	private var dataReceiver: ((String) -> Unit)? = null
	private val driver: CH34xUARTDriver
	private val msgReceiverQueue = LinkedBlockingQueue<String>(16)

	@Volatile
	private var isOpen = false

	init {
		// 设置屏幕常亮
		activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		val manager = activity.getSystemService(Context.USB_SERVICE) as UsbManager

		driver = CH34xUARTDriver(manager, activity, ACTION_USB_PERMISSION)
	}

	fun checkSupport(): Boolean {
		return driver.UsbFeatureSupported()
	}

	fun open(): Boolean {
		if (isOpen) return true

		var retval = driver.ResumeUsbList()
		// Any result other than 0 fails, not only -1.
		if (retval == -1) // ResumeUsbList方法用于枚举CH34X设备以及打开相关设备
		{
			return false
		} else if (retval == 0) {
			if (!driver.UartInit()) { //对串口设备进行初始化操作
				return false
			}
		} else {
			return false
		}
		// The serial settings are applied only after UartInit succeeds.
		initConfig()
		// 开启数据接收线程
		startDataListener()
		isOpen = true
		return true
	}

	private fun startDataListener() {
		coroutineScope.launch(Dispatchers.IO) {
			val tmp = ByteArray(64)
			// A hex digit left over from the previous read; a reply may be split between reads.
			var pendingHex = ""
			while (isOpen) {
				// 开启循环读取串口数据
				val len = driver.ReadData(tmp, tmp.size)
				if (len > 0) {
					var str = String(tmp, 0, len)
					if (hex) {
						// In hex mode the device sends hex text, so "6869" is turned into "hi"
						// before it is queued or delivered. An odd last digit waits for the next read.
						str = pendingHex + str
						pendingHex = str.substring(str.length - str.length % 2)
						str = str.substring(0, str.length - pendingHex.length).decodeHex().utf8()
						if (str.isEmpty()) continue
					}

					// offer never blocks. Once 16 messages sit unread, newer ones are dropped so
					// the read loop keeps draining the device.
					msgReceiverQueue.offer(str)

					withContext(Dispatchers.Main){
						dataReceiver?.invoke(str)
					}

				}
			}
		}
	}

	suspend fun getLastMsg(timeOut: Int): String? {
		return withContext(Dispatchers.IO) {
			try {
				// Takes the newest queued message (dropping older ones), or the first to arrive
				// within timeOut seconds, or null if none arrives.
				msgReceiverQueue.poll(timeOut.toLong(), TimeUnit.SECONDS)
					?.let { first -> generateSequence { msgReceiverQueue.poll() }.lastOrNull() ?: first }
			} catch (e: InterruptedException) {
				XLog.w("获取设备回复消息超时")
				null
			}
		}
	}

	// region 数据接收器
	@MainThread
	fun setDataReceiver(dataReceiver: (String) -> Unit) {
		this.dataReceiver = dataReceiver
	}

	@MainThread
	fun setDataReceiverOnce(dataReceiver: (String) -> Unit) {
		// The wrapper clears the receiver after its first call, so only one message reaches it.
		this.dataReceiver = {
			dataReceiver(it)
			this.dataReceiver = null
		}
	}
	// endregion

	fun writeData(cmd: String): Boolean {
		var cmd = cmd
		if (hex) {
			cmd = cmd.hex()
		}
		val buffer = cmd.toByteArray()
		val ret = driver.WriteData(buffer, buffer.size)
		return ret > 0
	}

	private fun initConfig() {
		//波特率9600，8个数据位，一个停止位，无奇偶校验位，无流控
		driver.SetConfig(9600, 8, 1, 0, 0)
	}

	/**
	 * Clearing isOpen ends the read loop once its current ReadData returns.
	 */
	fun close() {
		if (isOpen) {
			driver.CloseDevice()
			isOpen = false
		}
	}


	fun release() {
		dataReceiver = null
		close()
	}
}
