/*
 * Shows a map for locating devices and lets the user search for one by text, with a presenter
 * doing the searching and loading. Setup runs in order: onCreate hands the saved state to the
 * MapView, initView sets the map privacy flags and the search key handler, and initData requests
 * permissions before initMap. initMap attaches the info-window adapter and listener and then asks
 * the presenter to load data. The presenter draws back through the view callbacks (camera moves,
 * circles, markers, visible-marker lookup). Every lifecycle step is forwarded to the MapView.
 */
package cn.talveto.mvptemplate.biz.smartlocation

import android.Manifest
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.comm.SmartLocationWindowAdapter
import cn.talveto.mvptemplate.databinding.ActivitySmartLocationBinding
import cn.talveto.mvptemplate.util.MapUtil
import cn.zensaza.util.ktx.android.permission.PermissionUtil
import cn.zensaza.util.ktx.android.view.input.getTrimmedText
import com.amap.api.maps.AMap
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

class SmartLocationActivity : BaseMvpActivity<SmartLocationPresenter>(),
    SmartLocationView,
    AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {

    /**
     * Set only by onMyLocationChange, so reading it before the first non-null fix throws.
     */
    private lateinit var lastLocation: Location

    private val vb: ActivitySmartLocationBinding by lazy {
        ActivitySmartLocationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView needs its own onCreate with the saved bundle before the map is used;
        // touching vb here inflates the binding if it was not inflated yet.
        vb.mapView.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter(): SmartLocationPresenter {
        return SmartLocationPresenter(this)
    }


    override fun initView() {
        setTitle(R.string.smart_location)
        val dotBitmap = BitmapFactory.decodeResource(resources, R.drawable.dot_small)
        println(dotBitmap.density)
        // Both privacy calls run here in initView, before initMap builds the map's location layer.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // Only the search action is consumed (true); any other editor action returns false so
        // default handling still applies.
        vb.etSearchDevice.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hiddenKeyBoard()
                vb.etSearchDevice.getTrimmedText().let {
                    mPresenter.searchDevice(it)
                }
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
        // The location request is made only inside the callback of the first request, and initMap
        // only inside the second, so map setup waits on both.
        PermissionUtil.reqPermission(
            this,
            arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            PermissionUtil.reqPermission(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                initMap()
            }
        }
    }

    /**
     * Adapter and click listener are attached before loadData, so markers the presenter adds
     * already use them.
     */
    fun initMap() {
        MapUtil.initMapWithLocation(vb.mapView, this)
        vb.mapView.map.setInfoWindowAdapter(SmartLocationWindowAdapter(this))
        vb.mapView.map.setOnInfoWindowClickListener(this)
        mPresenter.loadData()
    }

    override fun onMyLocationChange(location: Location?) {
        // Null fixes are dropped, keeping the previous lastLocation.
        if (location == null) {
            return
        }
        lastLocation = location
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float) {
        MapUtil.moveToLocation(vb.mapView, latLng, zoomLevel)
    }

    override fun addCircle(circle: CircleOptions): Circle {
        return vb.mapView.map.addCircle(circle)
    }

    override fun addMarkers(markerOptions: List<MarkerOptions>): List<Marker> {
        // The list is copied into an ArrayList for the map call, and false tells the map not to
        // recentre on the new markers.
        return vb.mapView.map.addMarkers(ArrayList(markerOptions), false)
    }

    override fun addMarker(markerOptions: MarkerOptions): Marker {

        return vb.mapView.map.addMarker(markerOptions)
    }

    override fun getScreenMarks(): MutableList<Marker> {
        // Only markers currently within the visible screen area, as reported by the map.
        return vb.mapView.map.mapScreenMarkers
    }

    /**
     * Returning true marks the tap as handled after opening the marker's info window.
     */
    override fun onMarkerClick(optMarker: Marker?): Boolean {
        if (optMarker == null) {
            return false
        }
        optMarker.showInfoWindow()
        return true
    }

    /**
     * Tapping an open info window closes it again.
     */
    override fun onInfoWindowClick(mark: Marker?) {
        if (mark == null) {
            return
        }
        mark.hideInfoWindow()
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

    /**
     * The MapView is destroyed before the activity's own teardown in super.onDestroy.
     */
    override fun onDestroy() {
        vb.mapView.onDestroy()
        super.onDestroy()
    }
}
