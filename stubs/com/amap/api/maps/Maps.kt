// Stand-in for the AMap (Gaode) map SDK (com.amap.api.maps): no map is drawn here. MapView is a
// plain FrameLayout whose AMap keeps the markers, circles, lines, camera and listeners the app
// sets; a marker's info window is the adapter's view, added to the MapView as a child.
package com.amap.api.maps

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.amap.api.location.hostLastKnownLocation
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {
  val map: AMap by lazy { AMap(this) }

  fun onCreate(savedInstanceState: Bundle?) {}
  fun onResume() {}
  fun onPause() {}
  fun onSaveInstanceState(outState: Bundle) {}
  fun onDestroy() = map.clear()
}

class UiSettings {
  var isTiltGesturesEnabled = true
  var isMyLocationButtonEnabled = true
  var isZoomControlsEnabled = true
  var isRotateGesturesEnabled = true
}

class AMap internal constructor(private val mapView: MapView) {
  interface InfoWindowAdapter {
    fun getInfoWindow(marker: Marker?): View?
    fun getInfoContents(marker: Marker?): View?
  }
  fun interface OnMyLocationChangeListener { fun onMyLocationChange(location: Location?) }
  fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker?): Boolean }
  fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: Marker?) }

  val uiSettings = UiSettings()
  val markers = mutableListOf<Marker>()
  val circles = mutableListOf<Circle>()
  val polylines = mutableListOf<Polyline>()
  var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 10f, 0f, 0f)
    private set
  private var adapter: InfoWindowAdapter? = null
  private var infoWindowClickListener: OnInfoWindowClickListener? = null
  private var myLocationListener: OnMyLocationChangeListener? = null
  /** The view of the info window on show, and its marker. */
  var shownInfoWindow: View? = null
    private set
  var shownInfoWindowMarker: Marker? = null
    private set

  /** Turning it on hands the host's last known location (if any) to the listener. */
  var isMyLocationEnabled = false
    set(value) {
      field = value
      val fix = if (value) hostLastKnownLocation(mapView.context) else null
      if (fix != null) {
        Handler(Looper.getMainLooper()).post { myLocationListener?.onMyLocationChange(fix) }
      }
    }

  /** Every marker, since nothing here is off screen. */
  val mapScreenMarkers: MutableList<Marker> get() = markers.toMutableList()

  fun setInfoWindowAdapter(a: InfoWindowAdapter?) { adapter = a }
  fun setOnInfoWindowClickListener(l: OnInfoWindowClickListener?) { infoWindowClickListener = l }
  fun setOnMyLocationChangeListener(l: OnMyLocationChangeListener?) { myLocationListener = l }
  /** Nothing is drawn here, so the style is not used. */
  fun setMyLocationStyle(style: MyLocationStyle) {}

  fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { markers.add(it) }

  /** The markers come back in the order of [options]; the camera is not moved. */
  fun addMarkers(options: ArrayList<MarkerOptions>, moveToCenter: Boolean): ArrayList<Marker> =
    options.mapTo(ArrayList()) { addMarker(it) }

  fun addCircle(options: CircleOptions): Circle = Circle(options).also { circles.add(it) }
  fun addPolyline(options: PolylineOptions): Polyline = Polyline(options).also { polylines.add(it) }

  fun moveCamera(update: CameraUpdate) { cameraPosition = update.compute(this, mapView) }
  /** No animation here: the camera lands at once. */
  fun animateCamera(update: CameraUpdate) = moveCamera(update)

  fun clear() {
    hideInfoWindow(null)
    markers.clear(); circles.clear(); polylines.clear()
  }

  internal fun showInfoWindow(marker: Marker) {
    if (!marker.options.isInfoWindowEnable || marker !in markers) return
    hideInfoWindow(null)
    val a = adapter ?: return
    val view = a.getInfoWindow(marker) ?: a.getInfoContents(marker) ?: return
    if (!view.hasOnClickListeners()) {
      view.setOnClickListener { infoWindowClickListener?.onInfoWindowClick(marker) }
    }
    mapView.addView(view)
    shownInfoWindow = view
    shownInfoWindowMarker = marker
  }

  /** Hides the window of [marker], or whichever is shown when null. */
  internal fun hideInfoWindow(marker: Marker?) {
    if (marker != null && marker != shownInfoWindowMarker) return
    shownInfoWindow?.let { mapView.removeView(it) }
    shownInfoWindow = null
    shownInfoWindowMarker = null
  }

  internal fun removeMarker(marker: Marker) {
    hideInfoWindow(marker)
    markers.remove(marker)
  }
}

/** A camera change, worked out against the map it is applied to. */
class CameraUpdate internal constructor(internal val compute: (AMap, MapView) -> CameraPosition)

object CameraUpdateFactory {
  @JvmStatic fun newCameraPosition(position: CameraPosition) = CameraUpdate { _, _ -> position }

  /**
   * Centres on [bounds] at the largest zoom that fits them, with [padding] px on each side, into
   * the map view (1080 x 1920 px while it has no size); web-mercator tiles of 256 px.
   */
  @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map, view ->
    val sw = bounds.southwest
    val ne = bounds.northeast
    val w = (if (view.width > 0) view.width else 1080) - 2 * padding
    val h = (if (view.height > 0) view.height else 1920) - 2 * padding
    fun zoomFor(px: Int, degrees: Double) =
      if (degrees <= 1e-9) 20.0 else ln(px.coerceAtLeast(1) * 360.0 / (degrees * 256)) / ln(2.0)
    val zoom = min(zoomFor(w, ne.longitude - sw.longitude), zoomFor(h, ne.latitude - sw.latitude))
    CameraPosition(
      LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2),
      zoom.toFloat().coerceIn(3f, 20f), map.cameraPosition.tilt, map.cameraPosition.bearing
    )
  }
}

object AMapUtils {
  private const val EARTH_RADIUS_M = 6371008.8

  /** Great-circle (haversine) distance between [a] and [b], in metres. */
  @JvmStatic fun calculateLineDistance(a: LatLng, b: LatLng): Float {
    val lat1 = Math.toRadians(a.latitude)
    val lat2 = Math.toRadians(b.latitude)
    val dLat = lat2 - lat1
    val dLng = Math.toRadians(b.longitude - a.longitude)
    val h = sin(dLat / 2).let { it * it } + cos(lat1) * cos(lat2) * sin(dLng / 2).let { it * it }
    return (2 * EARTH_RADIUS_M * asin(sqrt(h.coerceIn(0.0, 1.0)))).toFloat()
  }
}

/** The map SDK's privacy consent flags, as the app sets them. */
object MapsInitializer {
  var isPrivacyShown = false
    private set
  var isPrivacyAgreed = false
    private set

  @JvmStatic fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
    isPrivacyShown = isContains && isShow
  }

  @JvmStatic fun updatePrivacyAgree(context: Context, isAgree: Boolean) { isPrivacyAgreed = isAgree }
}
