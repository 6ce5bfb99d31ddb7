/*
 * Shows one past use of a box on a map: the launch intent carries the box and the history record,
 * the screen takes its title from the box code, passes the history to the presenter and fills in
 * the time and start/end labels. The activity is the presenter's view, so addAndShowLine and
 * addStartAndEndMarker are how a route and its two markers reach the map. Each lifecycle step is
 * forwarded to the map view so that the map follows the activity.
 */
package cn.talveto.mvptemplate.biz.box

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.dto.BoxUserHistoryDto
import cn.talveto.mvptemplate.biz.box.mvp.DeviceHistoryDetailsPresenter
import cn.talveto.mvptemplate.biz.box.mvp.DeviceHistoryDetailsView
import cn.talveto.mvptemplate.databinding.ActivityBoxUseHistoryDetailsBinding
import cn.talveto.mvptemplate.util.MapUtil

import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

import me.gujun.android.span.span

@Deprecated("不再使用")
class BoxUseHistoryDetailsActivity : BaseMvpActivity<DeviceHistoryDetailsPresenter>(),
    DeviceHistoryDetailsView {

    companion object {
        /**
         * Both extras are Parcelable under the keys "history" and "box", which are the same keys
         * the lazy properties below read back with a non-null assertion and a cast.
         */
        fun createIntent(context: Context, box: BoxInfoDto, history: BoxUserHistoryDto): Intent {
            return Intent(context, BoxUseHistoryDetailsActivity::class.java)
                    .putExtra("history", history)
                    .putExtra("box", box)
        }
    }

    /**
     * 箱子, 从前一界面传递过来
     */
    private val box by lazy { intent.getParcelableExtra<Parcelable>("box")!! as BoxInfoDto }

    /**
     * 历史, 从前一界面传递过来
     */
    private val history by lazy { intent.getParcelableExtra<Parcelable>("history")!! as BoxUserHistoryDto }

    /**
     * Inflated on first use. This single binding backs setContentView and every map call, so they
     * all reach the same map view.
     */
    private val vb by lazy { ActivityBoxUseHistoryDetailsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view restores its own state from the same bundle that onSaveInstanceState fills
        // below.
        vb.mapView.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter(): DeviceHistoryDetailsPresenter {
        return DeviceHistoryDetailsPresenter(this)
    }

    override fun initView() {

        // 设置标题
        setTitle(box.boxCode)

        MapUtil.initMap(vb.mapView)

    }

    override fun initData() {

        mPresenter.fillMap(history)
        vb.tvTime.text = "设备使用时间：${history.startTime} - ${history.endTime}"
        vb.tvStartPoint.text = span {
            +"起点："
            // A null start or end location shows as an empty string after the label, and the place
            // text is coloured tv_black.
            span(history.startLocation ?: "") {
                textColor = resources.getColor(R.color.tv_black)
            }
        }

        vb.tvEndPoint.text = span {
            +"终点："
            span(history.endLocation ?: "") {
                textColor = resources.getColor(R.color.tv_black)
            }
        }

    }

    override fun addAndShowLine(lineOptions: PolylineOptions, cameraUpdate: CameraUpdate) {
        // The line is added before the camera moves, so the camera update is applied with the
        // route already on the map.
        vb.mapView.map.addPolyline(lineOptions)
        vb.mapView.map.moveCamera(cameraUpdate)
    }

    override fun addStartAndEndMarker(startMarkerOptions: MarkerOptions, endMarkerOptions: MarkerOptions) {
        // 添加起点和终点 maker
        vb.mapView.map.addMarker(startMarkerOptions)
        vb.mapView.map.addMarker(endMarkerOptions)
    }

    override fun onResume() {
        super.onResume()
        vb.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vb.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map view is torn down before the activity's own super.onDestroy, the reverse of the
        // order used in onCreate.
        vb.mapView.onDestroy()
        super.onDestroy()
    }


}
