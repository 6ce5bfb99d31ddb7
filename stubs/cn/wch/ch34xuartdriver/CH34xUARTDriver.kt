// Stand-in for WCH's CH34x USB-serial driver (cn.wch.ch34xuartdriver): there is no USB host or
// device here, so every "is there a device / open" call answers that there is none and the app
// falls back to the network.
package cn.wch.ch34xuartdriver

import android.content.Context
import android.hardware.usb.UsbManager

class CH34xUARTDriver(manager: UsbManager?, context: Context, permissionAction: String) {
  /** No USB host here. */
  fun UsbFeatureSupported() = false

  /** -1: no CH34x device found to open. */
  fun ResumeUsbList() = -1

  fun UartInit() = false

  fun SetConfig(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int, flowControl: Int) = false

  /** Nothing is ever read: 0 bytes. */
  fun ReadData(buffer: ByteArray, length: Int) = 0

  /** Nothing is written: -1. */
  fun WriteData(buffer: ByteArray, length: Int) = -1

  fun CloseDevice() {}
}
