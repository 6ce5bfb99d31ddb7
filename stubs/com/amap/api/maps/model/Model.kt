// Stand-in for the AMap (Gaode) map SDK's model classes (com.amap.api.maps.model): plain data
// holders for what the app draws; nothing is rendered here.
package com.amap.api.maps.model

import android.graphics.Bitmap
import com.amap.api.maps.AMap

/**
 * The coordinates are kept exactly as given in this stub; AMap's LatLng clamps latitude to [-90,
 * 90] and wraps longitude into [-180, 180).
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
  class Builder {
    private val points = mutableListOf<LatLng>()

    fun include(point: LatLng): Builder = apply { points.add(point) }

    /** The smallest box holding every included point; throws when nothing was included. */
    fun build(): LatLngBounds {
      check(points.isNotEmpty()) { "no point included" }
      return LatLngBounds(
        LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
        LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
      )
    }
  }
}

data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float, val bearing: Float)

/** An icon: a drawable resource id or a bitmap, kept as given. */
class BitmapDescriptor internal constructor(val resourceId: Int, val bitmap: Bitmap?)

object BitmapDescriptorFactory {
  @JvmStatic fun fromResource(resId: Int) = BitmapDescriptor(resId, null)
  @JvmStatic fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(0, bitmap)
}

class MarkerOptions {
  var position: LatLng? = null; private set
  var icon: BitmapDescriptor? = null; private set
  var anchorU = 0.5f; private set
  var anchorV = 1f; private set
  var isInfoWindowEnable = true; private set

  fun position(latLng: LatLng) = apply { position = latLng }
  fun icon(descriptor: BitmapDescriptor) = apply { icon = descriptor }
  fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
  fun infoWindowEnable(enable: Boolean) = apply { isInfoWindowEnable = enable }
}

/** A marker on [map]; its info window is the view the map's InfoWindowAdapter gives. */
class Marker internal constructor(private val map: AMap, val options: MarkerOptions) {
  var `object`: Any? = null
  val position: LatLng? get() = options.position

  fun showInfoWindow() = map.showInfoWindow(this)
  fun hideInfoWindow() = map.hideInfoWindow(this)
  fun remove() = map.removeMarker(this)
}

class CircleOptions {
  var center: LatLng? = null; private set
  var radius = 0.0; private set
  var fillColor = 0; private set
  var strokeWidth = 0f; private set

  fun center(latLng: LatLng) = apply { center = latLng }
  fun radius(metres: Double) = apply { radius = metres }
  fun fillColor(color: Int) = apply { fillColor = color }
  fun strokeWidth(width: Float) = apply { strokeWidth = width }
}

class Circle internal constructor(val options: CircleOptions)

class PolylineOptions {
  val points = mutableListOf<LatLng>()
  var width = 0f; private set
  var isUseGradient = false; private set
  var colorValues: List<Int> = emptyList(); private set
  var isVisible = true; private set

  fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }
  fun width(w: Float) = apply { width = w }
  fun useGradient(use: Boolean) = apply { isUseGradient = use }
  fun colorValues(colors: List<Int>) = apply { colorValues = colors }
  fun visible(v: Boolean) = apply { isVisible = v }
}

class Polyline internal constructor(val options: PolylineOptions)

class MyLocationStyle {
  var myLocationType = 0; private set
  var interval = 0L; private set

  fun myLocationType(type: Int) = apply { myLocationType = type }
  fun interval(ms: Long) = apply { interval = ms }
}
