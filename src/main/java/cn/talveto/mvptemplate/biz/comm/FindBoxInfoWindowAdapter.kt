/*
 * Builds the inner content of an AMap marker info window that shows the box code and location of
 * the FindBoxHistoryDto attached to the marker. getInfoWindow returns null, so the map keeps its
 * default frame and takes the inner view from getInfoContents.
 */
package cn.talveto.mvptemplate.biz.comm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.FindBoxHistoryDto
import cn.talveto.mvptemplate.databinding.FindBoxInfoWindow2Binding
import cn.talveto.mvptemplate.databinding.FindBoxInfoWindowBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import me.gujun.android.span.span

@Deprecated("不再使用")
class FindBoxInfoWindowAdapter(private val context: Context) : AMap.InfoWindowAdapter {
    /**
     * Returning null keeps the map's own info-window frame around the content view.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        // A null marker yields no content view.
        if (null == marker) {
            return null
        }

        val binding = FindBoxInfoWindow2Binding.inflate(LayoutInflater.from(context))
        // The marker's object must be a FindBoxHistoryDto; any other type throws
        // ClassCastException.
        val dto = marker.`object` as FindBoxHistoryDto
        // Only the value span is tinted tv_black; the label keeps the view's default color.
        binding.tvBoxNumb.text = span {
            +"箱子编号: "
            span(dto.boxCode) {
                textColor = context.resources.getColor(R.color.tv_black)
            }
        }
        binding.tvAddress.text = span {
            +"详细位置："
            // A null location shows as an empty value after the label.
            span(dto.location ?: "") {
                textColor = context.resources.getColor(R.color.tv_black)
            }
        }
        return binding.root
    }

    /**
     * Builds the same text as getInfoContents but inflates the FindBoxInfoWindowBinding layout
     * instead.
     */
    private fun createView(marker: Marker): View {
        val binding = FindBoxInfoWindowBinding.inflate(LayoutInflater.from(context))
        val dto = marker.`object` as FindBoxHistoryDto
        binding.tvBoxNumb.text = span {
            +"箱子编号: "
            span(dto.boxCode) {
                textColor = context.resources.getColor(R.color.tv_black)
            }
        }
        binding.tvAddress.text = span {
            +"详细位置："
            span(dto.location ?: "") {
                textColor = context.resources.getColor(R.color.tv_black)
            }
        }
        return binding.root
    }
}
