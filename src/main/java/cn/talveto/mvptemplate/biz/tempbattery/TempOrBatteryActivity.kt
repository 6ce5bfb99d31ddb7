/*
 * Screen that finds a box by its number and then shows either its temperature range or its battery
 * level, as chosen by the type in the launch intent. A search action on the keyboard sends the
 * trimmed key to searchDevice, which checks it, queries the server and passes the matched box to
 * loadTemp or loadBattery. Each loader sends a command to the box's deviceCode through
 * ServerRepository, waits for the reply and hands it to a show method that reveals and fills the
 * matching panel. Start the screen through createIntent so the type extra is present.
 */
package cn.talveto.mvptemplate.biz.tempbattery

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import cn.talveto.arch.ui.base.activity.BaseActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxCommandResponseDto
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.constants.CommandType
import cn.talveto.mvptemplate.databinding.ActivityTempOrBatteryBinding
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.talveto.mvptemplate.repository.ServerRepository
import cn.zensaza.util.ktx.android.coroutine.ToastException
import cn.zensaza.util.ktx.android.view.input.trimmedText
import cn.zensaza.util.ktx.comm.type.blankOr
import kotlinx.coroutines.Job

class TempOrBatteryActivity : BaseActivity() {


    /**
     * Read from the launch intent on first access, which needs the "type" extra that createIntent
     * puts there.
     */
    internal val type: TempOrBatteryType by lazy {
        intent.getSerializableExtra("type") as TempOrBatteryType
    }


    private val vb by lazy { ActivityTempOrBatteryBinding.inflate(layoutInflater) }


    companion object {
        fun createIntent(context: Context, type: TempOrBatteryType): Intent {
            return Intent(context, TempOrBatteryActivity::class.java).putExtra("type", type)
        }
    }

    override fun setContentView() {
        setContentView(vb.root)
    }


    override fun initData() {
    }

    override fun initView() {
        when (type) {
            TempOrBatteryType.TEMP -> {
                setTitle(R.string.temp)
            }

            TempOrBatteryType.BATTERY -> {
                setTitle(R.string.battery)
            }
        }

        // Only the search action starts a lookup. Returning true consumes it, and other actions
        // return false so the default handling runs.
        vb.etSearchDevice.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {

                EditorInfo.IME_ACTION_SEARCH -> {
                    val searchKey = vb.etSearchDevice.trimmedText
                    searchDevice(searchKey)
                    true
                }

                else -> false
            }
        }

    }

    private fun searchDevice(searchKey: String) {
        // A blank key never reaches the server. A hint toast is shown instead.
        if (searchKey.isBlank()) {
            showShort(R.string.hint_input_box_no)
            return
        }
        hiddenKeyBoard()

        launch {
            // When no box matches, the data is null. The code then shows a toast and return@launch
            // ends the coroutine, so the type dispatch below only gets a found box.
            val result = HttpUtil.apiService.searchBox(searchKey)
                .requireSuccess()
                .wrapperData()
                .apply { if (this == null) showShort(R.string.no_box_matched) }
                ?: return@launch

            when (type) {
                TempOrBatteryType.TEMP -> loadTemp(result)
                TempOrBatteryType.BATTERY -> loadBattery(result)
            }
        }

    }


    /**
     * A null status becomes a null string, which showBattery shows in the warning state with "--".
     */
    internal fun loadBattery(boxInfo: BoxInfoDto) = launch {
        val status =
            ServerRepository.sendCommandAndWaitResponse(
                boxInfo.deviceCode,
                CommandType.BATTERY,
            )
        showBattery(status?.toString())
    }

    private fun showBattery(batteryString: String?) {
        vb.clBattery.isVisible = true
        if (batteryString.isNullOrBlank()) {
            vb.progress.progressColor = 0xfffca83a.toInt()
            vb.ivBatteryState.setImageResource(R.drawable.battery_warn)
            vb.tvBatteryNumber.text = "--"
            return
        }

        // The label shows the raw string, while progress uses the value cut to a whole number. For
        // example, "37.8" shows "37.8%", sets progress to 37 and uses the warn colours.
        vb.tvBatteryNumber.text = "$batteryString%"
        val battery = batteryString.toDouble().toInt()
        vb.progress.setProgress(battery)
        // The bands are: under 20 is danger, 20 to 39 is warn, and 40 or more is safe.
        if (battery < 20) {
            vb.progress.progressColor = 0xfff7475e.toInt()
            vb.ivBatteryState.setImageResource(R.drawable.battery_danger)
        } else if (battery < 40) {
            vb.progress.progressColor = 0xfffca83a.toInt()
            vb.ivBatteryState.setImageResource(R.drawable.battery_warn)
        } else {
            vb.progress.progressColor = 0xff1bdd4d.toInt()
            vb.ivBatteryState.setImageResource(R.drawable.battery_safe)
        }

    }


    /**
     * Unlike battery, a missing reply throws ToastException with the load-failure message instead
     * of showing placeholders.
     */
    internal fun loadTemp(boxInfo: BoxInfoDto) = launch {
        val result =
            ServerRepository.sendCommandAndWaitResponseRaw(
                boxInfo.deviceCode,
                CommandType.TEMP
            )
                ?: throw ToastException(getString(R.string.load_data_fail))
        showTemp(result)
    }

    private fun showTemp(result: BoxCommandResponseDto) {
        vb.clTemp.isVisible = true
        // A blank reading shows as "--°".
        vb.tvMaxTemp.text = "${result.maxTem.blankOr("--")}°"
        vb.tvMinTemp.text = "${result.minTem.blankOr("--")}°"
    }


}
