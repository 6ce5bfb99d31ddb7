/*
 * Runs the unlock screen for one box, which arrives as a parcel in the launching intent. initData
 * asks the presenter to load the box state, and showBoxInfo renders temperature and battery text.
 * A tap in the DEFAULT state starts a single location fix and a coroutine that advances a progress
 * bar once per second. A successful fix hands the box, the serial port manager and the rounded
 * coordinates to the presenter's unlock call. setUnLockBtnStatus records the current state and
 * restyles the button, and every state except UNLOCKING cancels the progress job.
 */
package cn.talveto.mvptemplate.biz.box

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxCommandResponseDto
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.box.mvp.UnLockPresenter
import cn.talveto.mvptemplate.biz.box.mvp.UnLockView
import cn.talveto.mvptemplate.biz.transport.TransportDangerActivity
import cn.talveto.mvptemplate.databinding.ActivityUnLockBinding
import cn.talveto.mvptemplate.util.SerialPortManager
import cn.talveto.mvptemplate.util.getColorEx
import cn.zensaza.util.ktx.comm.type.blankOr
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elvishew.xlog.XLog
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import me.gujun.android.span.span

class UnLockActivity : BaseMvpActivity<UnLockPresenter>(), UnLockView {



    override fun setContentView() {

        setContentView(vb.root)

    }

    override fun initView() {
        // Starting in DEFAULT hides the progress bar and lets the first tap through the guard in
        // onUnlockClick.
        setUnLockBtnStatus(UnLockState.DEFAULT)

        setTitle(boxInfo.boxCode)
        vb.svTransportState.shapeDrawableBuilder.setSolidColor(
            getColorEx(
                this,
                if (boxInfo.dangerState) R.color.danger else R.color.safe
            )
        )
            .buildBackgroundDrawable()

        // Only boxes flagged as dangerous get a click handler that opens the danger details
        // screen.
        if (boxInfo.dangerState) {
            vb.llTransport.setOnClickListener {
                startActivity(TransportDangerActivity.createIntent(this, boxInfo))
            }
        }


        vb.btnUnlock.setOnClickListener {
            onUnlockClick()
        }

        // This starting maximum is replaced by the presenter's value on each unlock tap.
        vb.progressUnlock.max = 25

    }


    /**
     * Handle to the progress coroutine; it is cleared when the loop ends and by any non-UNLOCKING
     * state, so a later tap launches a new job.
     */
    private var unlockProgressJob: Job? = null
    private fun onUnlockClick() {
        // Taps made while unlocking, or after a success or failure result, are ignored.
        if (currentState == UnLockState.DEFAULT) {
            setUnLockBtnStatus(UnLockState.UNLOCKING)

            //开锁
            locationClient.startLocation()

            vb.progressUnlock.max = mPresenter.getUnlockMaxProgress()

            // Progress is capped one step below the bar's maximum. For example, a maximum of 25
            // caps progress at 24, and the text turns white once 12 seconds have passed (24 / 2).
            val max = vb.progressUnlock.max - 1
            unlockProgressJob = launchSilent {
                var seconds = 0
                val start = System.currentTimeMillis()
                while (isActive) {
                    // Elapsed whole seconds come from the wall clock rather than a loop counter,
                    // so a late delay does not slow the bar.
                    seconds = ((System.currentTimeMillis() - start) / 1000).toInt()
                    // The animated setProgress overload exists only from API 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        vb.progressUnlock.setProgress(Math.min(seconds, max), true)
                    } else {
                        vb.progressUnlock.setProgress(Math.min(seconds, max))
                    }

                    vb.btnUnlock.setTextColor(
                        getColorEx(
                            this@UnLockActivity, if (seconds < max / 2) {
                                R.color.main_color
                            } else {
                                R.color.white
                            }
                        )
                    )
                    delay(1000)

                    // The check runs after the delay, so the capped value stays shown for one more
                    // tick before the loop exits; the bar then holds until a state change hides
                    // it.
                    if (seconds >= max) {
                        break
                    }
                }
                // Dropping the reference leaves nothing for setUnLockBtnStatus to cancel later.
                unlockProgressJob?.cancel()
                unlockProgressJob = null
            }
        }
    }


    /**
     * Reached only from the location listener on errorCode 0. Each coordinate is rounded half-up
     * to six decimals and joined with a comma, e.g. 116.4073963 and 39.9042105 give
     * "116.407396,39.904211".
     */
    private fun doUnLock(aMapLocation: AMapLocation) {
        locationClient.stopLocation()
        if (aMapLocation.errorCode == 0) {
            //获取定位信息
            mPresenter.unlock(
                boxInfo,
                serialPortManager,
                BigDecimal(aMapLocation.longitude.toString()).setScale(6, RoundingMode.HALF_UP)
                    .toString() + "," + BigDecimal(aMapLocation.latitude.toString()).setScale(6, RoundingMode.HALF_UP)
            )

        } else {
            showLong(R.string.location_fail)
        }
    }


    /**
     * Read by onUnlockClick's guard and written only by setUnLockBtnStatus.
     */
    private var currentState = UnLockState.DEFAULT


    /**
     * 设置开锁按钮的状态
     * @param state 按钮状态
     */
    override fun setUnLockBtnStatus(state: UnLockState) {
        currentState = state
        when (state) {
            UnLockState.DEFAULT -> {
                vb.btnUnlock.setBackgroundResource(R.drawable.bg_unlock_def)
                vb.btnUnlock.setTextColor(getColorEx(this, R.color.main_color))
                vb.btnUnlock.text = getString(R.string.smart_unlock)

                unlockProgressJob?.cancel()
                unlockProgressJob = null
                vb.progressUnlock.visibility = View.GONE
            }

            UnLockState.UNLOCKING -> {
                // Resetting to 0 makes a repeated unlock start from an empty bar.
                vb.progressUnlock.progress = 0
                vb.progressUnlock.visibility = View.VISIBLE
                vb.btnUnlock.setBackgroundResource(R.drawable.bg_unlock_def)
                vb.btnUnlock.setTextColor(getColorEx(this, R.color.main_color))
                vb.btnUnlock.setText(R.string.unlocking)
            }

            UnLockState.UNLOCK_SUCCESS -> {
                unlockProgressJob?.cancel()
                unlockProgressJob = null
                vb.progressUnlock.visibility = View.GONE
                vb.btnUnlock.setBackgroundResource(R.drawable.bg_unlock_ok)
                vb.btnUnlock.setTextColor(getColorEx(this, R.color.white))
                vb.btnUnlock.setText(R.string.unlock_success)
            }

            UnLockState.UNLOCK_FAIL -> {
                unlockProgressJob?.cancel()
                unlockProgressJob = null
                vb.progressUnlock.visibility = View.GONE
                vb.btnUnlock.setBackgroundResource(R.drawable.bg_unlock_fail)
                // The failed state uses the fixed ARGB int grayColor rather than a colour
                // resource.
                vb.btnUnlock.setTextColor(grayColor)
                vb.btnUnlock.setText(R.string.unlock_fail)
            }

        }
    }

    /**
     * 显示箱子信息
     * @param tempInfo 温度信息
     * @param batteryInfo 电池信息
     */
    override fun showBoxInfo(tempInfo: BoxCommandResponseDto?, batteryInfo: String?) {

        vb.tvTemp.setText(span {
            +getString(R.string.temp_title)
            // A null tempInfo shows just "--", and a blank max or min is replaced separately. For
            // example, maxTem "5" with a blank minTem shows the max label followed by "5°" and the
            // min label followed by "--°".
            val temp =
                if (tempInfo == null) "  --" else "  ${getString(R.string.max)}${blankOr(tempInfo.maxTem, "--")}°  ${
                    getString(
                        R.string.min
                    )
                }${blankOr(tempInfo.minTem, "--")}°"
            span(
                temp
            ) {
                setTextColor(resources.getColor(R.color.black))
            }
        })

        vb.tvBattery.setText(span {
            +getString(R.string.battery_title)

            // A null or blank reading shows "--"; otherwise a percent sign is appended, so "80"
            // shows as "  80%".
            val battery = if (batteryInfo.isNullOrBlank()) "  --" else "  $batteryInfo%"

            span(
                battery
            ) {
                setTextColor(getColorEx(this@UnLockActivity, R.color.black))
            }
        })
    }



    private val serialPortManager by lazy {
        SerialPortManager(
            this,
            coroutineScope,
            true
        )
    }

    private val locationClient by lazy {
        AMapLocationClient(applicationContext).apply {
            // On failure, the error code and info are logged, a toast is shown, and the FAIL state
            // ends the progress job.
            setLocationListener {
                if (it.errorCode == 0) {
                    doUnLock(it)
                } else {
                    XLog.e("定位失败:${it.errorCode} ${it.errorInfo}")
                    showShort(R.string.location_fail)
                    setUnLockBtnStatus(UnLockState.UNLOCK_FAIL)
                }
            }
            val option = AMapLocationClientOption()
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // The client is configured for a single recent high-accuracy fix, with mock locations
            // disallowed and a 10-second HTTP timeout.
            option.isOnceLocationLatest = true
            option.isMockEnable = false
            option.httpTimeOut = 10 * 1000L
            locationOption = option
        }
    }


    /**
     * The serial port and the location client are released before the base class tears down.
     */
    override fun onDestroy() {
        serialPortManager.release()
        locationClient.stopLocation()
        locationClient.onDestroy()
        super.onDestroy()
    }


    /**
     * The box must be supplied under the "boxInfo" extra, as createIntent does; otherwise the
     * first access throws.
     */
    private val boxInfo by lazy { intent.getParcelableExtra<BoxInfoDto>("boxInfo")!! }

    private val grayColor = -7237488

    enum class UnLockState {
        DEFAULT, UNLOCKING, UNLOCK_SUCCESS, UNLOCK_FAIL
    }

    /**
     * Inflated lazily; setContentView attaches its root before initView touches the views.
     */
    private val vb by lazy { ActivityUnLockBinding.inflate(layoutInflater) }
    override fun initData() {
        mPresenter.loadBoxState(boxInfo)
    }

    override fun initPresenter(): UnLockPresenter {
        return UnLockPresenter(this)
    }

    companion object {
        fun createIntent(
            context: Context,
            boxInfo: BoxInfoDto
        ): Intent {
            // The box is stored under the same "boxInfo" key that the boxInfo property reads.
            return Intent(context, UnLockActivity::class.java).putExtra(
                "boxInfo",
                boxInfo
            )
        }
    }
}
