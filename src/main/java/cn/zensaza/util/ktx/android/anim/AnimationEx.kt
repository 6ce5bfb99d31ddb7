package cn.zensaza.util.ktx.android.anim

import android.view.View
import android.view.animation.AnimationUtils

/**
 * anim
 */

fun View.startAnimationEx(anim: Int) =
  this.startAnimation(AnimationUtils.loadAnimation(this.context, anim))
