/*
 * Shows a black bubble popup with four date-range choices. Tapping a choice passes its ClickType
 * to the callback and then dismisses the popup. When the popup is created, the choice passed in as
 * selType gets a check drawable on its left.
 */
package cn.talveto.mvptemplate.widget

import android.content.Context
import android.graphics.Color
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.databinding.StatsDatePopupBinding
import cn.zensaza.util.ktx.android.dimens.dp2px
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils

class StatsDatePopup(context: Context, private val selType:ClickType, private val callback: ((type:ClickType) -> Unit)) : BubbleAttachPopupView(context) {


	enum class ClickType {
		TODAY, LAST_WEEK, LAST_MONTH, CUSTOM
	}


	override fun onCreate() {
		super.onCreate()
		// 设置气泡背景颜色
		setBubbleBgColor(Color.BLACK)

		// 设置气泡阴影大小
		setBubbleShadowSize(XPopupUtils.dp2px(context, 10f))
		// 设置气泡阴影颜色
		setBubbleShadowColor(Color.GRAY)

		// 设置气泡尖角偏移量
		bubbleContainer.arrowOffset = 38.dp2px().toInt()

		// The popup's content view, from getImplLayoutId, is the bubble container's first child,
		// so the binding attaches to it there.
		val binding = StatsDatePopupBinding.bind(bubbleContainer.getChildAt(0))
		binding.apply {
			tvToday.setOnClickListener {
				callback(ClickType.TODAY)
				dismiss()
			}
			tvThisWeek.setOnClickListener {
				callback(ClickType.LAST_WEEK)
				dismiss()
			}
			tvThisMonth.setOnClickListener {
				callback(ClickType.LAST_MONTH)
				dismiss()
			}
			tvCustomDate.setOnClickListener {
				callback(ClickType.CUSTOM)
				dismiss()
			}

			// Only the option matching selType gets the check mark; the other three get no left
			// drawable here.
			when (selType) {
				ClickType.TODAY -> tvToday.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.duigou), null, null, null)
				ClickType.LAST_WEEK -> tvThisWeek.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.duigou), null, null, null)
				ClickType.LAST_MONTH -> tvThisMonth.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.duigou), null, null, null)
				ClickType.CUSTOM -> tvCustomDate.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.duigou), null, null, null)
			}

		}


	}

	/**
	 * The library uses this layout to build the content that onCreate later binds from the bubble
	 * container.
	 */
	override fun getImplLayoutId(): Int {
		return R.layout.stats_date_popup;
	}


}
