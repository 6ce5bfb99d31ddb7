/*
 * Screen for testing a serial port by hand. initData checks support, opens the port and registers
 * a receiver, stopping at the first failure. Sent text, received text and status messages are all
 * added as (kind, text) pairs to one list shown in the ListView. The port manager is created
 * lazily with the activity's coroutine scope and is released in onDestroy.
 */
package cn.talveto.mvptemplate.biz.test

import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.talveto.arch.ui.base.activity.BaseActivity
import cn.talveto.arch.ui.base.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.databinding.ActivitySerialPortTestBinding
import cn.talveto.mvptemplate.util.SerialPortManager
import cn.zensaza.util.ktx.android.view.input.trimmedText
import kotlinx.coroutines.Job

class SerialPortTestActivity : BaseActivity() {

    companion object {
        /**
         * Marks Int parameters meant to hold one of the KEY_ constants below; the compiler does
         * not check this.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class KeyType
        const val KEY_INFO = 0
        const val KEY_SEND = 1
        const val KEY_RECEIVER = 2
    }

    private val vb by lazy {
        ActivitySerialPortTestBinding.inflate(layoutInflater)
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    private val serialPortManager: SerialPortManager by lazy {
        SerialPortManager(this, coroutineScope, true)
    }

    /**
     * Backing list shared with the adapter; rows are only added through addRecord, which also
     * refreshes the view.
     */
    private val data: ArrayList<Pair<Int, String>> = arrayListOf()
    private val adapter: BaseListAdapter<Pair<Int, String>> by lazy {
        BaseListAdapter(this, R.layout.item_pop_common_pick, data) { _, item, itemView: View ->
            val view = itemView.findViewById<TextView>(R.id.tvName)!!
            // The kind sets the row's alignment: info is centered, sent text is right-aligned and
            // received text is left-aligned. Any other value leaves the row's text and gravity
            // unchanged.
            when (item.first) {
                KEY_INFO -> {
                    view.text = item.second
                    view.gravity = Gravity.CENTER
                }

                KEY_SEND -> {
                    view.text = "发送数据: ${item.second}"
                    view.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                }

                KEY_RECEIVER -> {
                    view.text = "接收数据: ${item.second}"
                    view.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                }
            }
        }
    }

    override fun initView() {
        setTitle("串口测试")
        vb.btSend.setOnClickListener {
            send(vb.tvContent.trimmedText)
        }
        vb.lv.adapter = adapter
    }

    /**
     * Each early return skips registering the receiver, so a failed check or open leaves only an
     * info row.
     */
    override fun initData() {
        if (!serialPortManager.checkSupport()) {
            addRecord(KEY_INFO, "不支持串口,无法使用")
            return
        } else {
            addRecord(KEY_INFO, "检测通过: 支持串口")
        }
        if (!serialPortManager.open()) {
            addRecord(KEY_INFO, "串口打开失败,请检测是否已插入串口,然后重新打开该页面")
            return
        }
        serialPortManager.setDataReceiver {
            addRecord(KEY_RECEIVER, it)
        }
    }

    /**
     * Blank input only shows a toast and writes nothing; otherwise the write result decides
     * whether a sent row or a failure row is added.
     */
    private fun send(content: String): Job = launch {
        if (content.isBlank()) {
            showShort("发送内容为空")
            return@launch
        }
        // the serial write blocks, so it runs off the main thread
        val ret = withIOContext {
            serialPortManager.writeData(content)
        }
        if (ret) {
            addRecord(KEY_SEND, content)
        } else {
            addRecord(KEY_INFO, "发送失败")
        }
    }

    /**
     * Every call adds a row and redraws the whole list.
     */
    fun addRecord(@KeyType type: Int, content: String) {
        data.add(Pair(type, content))
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        serialPortManager.release()
    }

}
