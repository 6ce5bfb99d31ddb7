/*
 * Shows statistics for a chosen date range: two summary numbers and a model/count list. The
 * activity holds the range in a two-element Calendar array and hands it to StatsPresenter. The
 * presenter loads the data, refills its shared sendData list and calls showData back. The
 * title-bar icon opens StatsDatePopup. Each preset choice rewrites the range and refreshes, while
 * CUSTOM opens a date scroller whose callback does the same. The details button asks the presenter
 * to email statistics for the current range.
 */
package cn.talveto.mvptemplate.biz.stats

import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.component.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.GetStatisticsDto
import cn.talveto.mvptemplate.databinding.ActivityStatsBinding
import cn.talveto.mvptemplate.databinding.ItemStatsSendDataBinding
import cn.talveto.mvptemplate.util.getColorEx
import cn.talveto.mvptemplate.widget.StatsDatePopup
import cn.zensaza.util.ktx.android.dimens.dp2px
import cn.zensaza.util.ktx.comm.date.CalendarField
import cn.zensaza.util.ktx.comm.date.toFieldStartOrEnd
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.wangchenlong.datescroller.widget.DateScrollerDialog
import org.wangchenlong.datescroller.widget.data.Type
import java.util.Calendar

class StatsActivity : BaseMvpActivity<StatsPresenter>(), StatsView {
    /**
     * Holds the last choice from the date popup and is passed back into StatsDatePopup each time
     * it opens. It starts as TODAY to match the initial range.
     */
    private var selDateType = StatsDatePopup.ClickType.TODAY
    /**
     * Index 0 is the range start and index 1 the end. The same array object goes to the presenter
     * on every request; only its elements are ever replaced. The initial values bound the current
     * day.
     */
    private val startAndEndDate = arrayOf(
        Calendar.getInstance().toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, true), Calendar.getInstance()
            .toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, false)
    )
    private val vb by lazy { ActivityStatsBinding.inflate(layoutInflater) }
    private val colorGray = -0x6A5F50
    /**
     * Built on the presenter's sendData list. refreshData refills that list before showData calls
     * notifyDataSetChanged, so the adapter never needs a new list.
     */
    private val adapter by lazy {
        BaseListAdapter(
            this, ItemStatsSendDataBinding::inflate, mPresenter.sendData,
            { i, item, viewBinding ->
                // Row 0 is the header row
                if (i == 0) {
                    viewBinding.tvBox.setText(R.string.model)
                    viewBinding.tvBoxNumb.setText(R.string.count)
                    viewBinding.tvBox.setTextColor(colorGray)
                    viewBinding.tvBoxNumb.setTextColor(colorGray)
                } else {
                    viewBinding.tvBox.text = item.boxModel
                    viewBinding.tvBoxNumb.text = item.sendCount.toString()
                    // Both branches set the text colour, so a recycled view that last showed the
                    // header does not keep the header colour on a data row.
                    viewBinding.tvBox.setTextColor(getColorEx(R.color.tv_black))
                    viewBinding.tvBoxNumb.setTextColor(getColorEx(R.color.tv_black))
                }
            }
        )
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter(): StatsPresenter = StatsPresenter(this)

    override fun initView() {
        setTitle(R.string.data_stat)
        vb.titleWrapper.vTitleRoot.setBackgroundResource(R.color.translate)
        vb.lv.adapter = adapter
        vb.titleWrapper.ivTitleRight.setImageResource(R.drawable.iv_stats_right)
        vb.titleWrapper.ivTitleRight.visibility = View.VISIBLE
        // The right title icon opens the range popup anchored under it.
        vb.titleWrapper.ivTitleRight.setOnClickListener {
            showDatePickerPopup()
        }

        // Emails statistics for the currently selected range without refreshing the data on
        // screen.
        vb.btDetails.setOnClickListener {
            mPresenter.sendEmail(startAndEndDate)
        }
    }

    override fun initData() {
        // The first load uses the initial range of today.
        mPresenter.refreshData(startAndEndDate)
    }

    private fun showDatePickerPopup() {
        // The popup sits below the title icon, centred and shifted 40dp left. It is destroyed on
        // dismiss, so each open builds a fresh StatsDatePopup with the current selDateType.
        XPopup.Builder(this)
            .isCenterHorizontal(true)
            .isDestroyOnDismiss(true)
            .atView(vb.titleWrapper.ivTitleRight)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false) // 去掉半透明背景
            .offsetX(-40.dp2px().toInt())
            .asCustom(StatsDatePopup(this, selDateType) {
                onPopupClick(it)
            })
            .show()
    }

    private fun onPopupClick(type: StatsDatePopup.ClickType) {
        // The choice is stored before the branch, so a type that falls into the else branch is
        // still remembered.
        selDateType = type
        when (type) {
            StatsDatePopup.ClickType.TODAY -> {
                startAndEndDate[0] = Calendar.getInstance()
                    .toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, true)
                startAndEndDate[1] = Calendar.getInstance()
                    .toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, false)
                mPresenter.refreshData(startAndEndDate)
            }

            StatsDatePopup.ClickType.LAST_WEEK -> {
                val now =
                    Calendar.getInstance().toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, true)
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so adding one minus it moves
                // back to Sunday. On a Wednesday (4) this adds -3 days. The range is therefore the
                // Sunday-to-Saturday week that contains today.
                now.add(Calendar.DATE, -now[Calendar.DAY_OF_WEEK] + 1)
                startAndEndDate[0] = now
                // The clone is needed because now is already stored as the start. Adding 6 days to
                // now directly would move the start as well.
                val weekLastDay = now.clone() as Calendar
                weekLastDay.add(Calendar.DATE, 6)
                startAndEndDate[1] = weekLastDay.toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, false)
                mPresenter.refreshData(startAndEndDate)
            }

            StatsDatePopup.ClickType.LAST_MONTH -> {
                // Both bounds come from the current calendar month, its start and its end.
                startAndEndDate[0] = Calendar.getInstance()
                    .toFieldStartOrEnd(CalendarField.MONTH, true)
                startAndEndDate[1] = Calendar.getInstance()
                    .toFieldStartOrEnd(CalendarField.MONTH, false)
                mPresenter.refreshData(startAndEndDate)
            }

            StatsDatePopup.ClickType.CUSTOM -> {
                // Selectable dates run from about one hundred 365-day years ago up to now. The
                // initial selection covers the last 30 days.
                DateScrollerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("请选择日期")
                    .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                    .setMaxMilliseconds(System.currentTimeMillis())
                    .setCurMilliseconds(
                        System.currentTimeMillis() - ONE_MONTH,
                        System.currentTimeMillis()
                    )
                    .setCallback { _, startMillis, endMillis ->
                        startAndEndDate[0] = Calendar.getInstance().also {
                            // The picked millis are widened to the start of the first day, and the
                            // end bound to the end of the last day, so whole days are covered.
                            it.timeInMillis = startMillis
                        }.toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, true)
                        startAndEndDate[1] = Calendar.getInstance().also {
                            it.timeInMillis = endMillis
                        }.toFieldStartOrEnd(CalendarField.DAY_OF_MONTH, false)
                        mPresenter.refreshData(startAndEndDate)
                    }
                    .build()
                    .show(supportFragmentManager, "DateScrollerDialog")
            }

            else -> {}
        }
    }

    override fun showData(dto: GetStatisticsDto) {
        // The summary numbers come straight from the DTO. The presenter refilled the list rows
        // before this call, so only a notify is needed.
        vb.tvOpenNumber.text = dto.openCount
        vb.tvDangerNumber.text = dto.manageCount
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The leading 1000L makes the product a Long. Thirty days is 2,592,000,000 ms, which is
         * above Int.MAX_VALUE, and 100 years is 3,153,600,000,000 ms.
         */
        private const val HUNDRED_YEARS = 1000L * 60*60*24*365*100
        private const val ONE_MONTH =  1000L * 60*60*24*30 //ms
    }
}
