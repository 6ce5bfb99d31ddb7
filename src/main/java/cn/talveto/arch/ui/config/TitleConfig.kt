/*
 * Extension functions recolour a title bar binding. white, blue and black each choose a back icon,
 * a text colour and a background colour, then pass them to config. config applies the text colour
 * to both the main and the right title text. Colours are resolved through the global context, not
 * through the binding's own views.
 */
package cn.talveto.arch.ui.config

import cn.talveto.arch.R
import cn.talveto.arch.databinding.LayoutTitleBinding
import cn.zensaza.util.ktx.android.context.getGlobalContext

fun LayoutTitleBinding.white() {
    config(
        R.drawable.nav_back_black,
        getGlobalContext().resources.getColor(R.color.tv_black_333),
        getGlobalContext().resources.getColor(R.color.white)
    )
}
fun LayoutTitleBinding.blue() {
    config(
        R.drawable.nav_back,
        getGlobalContext().resources.getColor(R.color.white),
        getGlobalContext().resources.getColor(R.color.system_bar_color_blue)
    )
}
fun LayoutTitleBinding.black() {
    config(
        R.drawable.nav_back,
        getGlobalContext().resources.getColor(R.color.white),
        getGlobalContext().resources.getColor(R.color.bg_black)
    )
}
fun LayoutTitleBinding.config(
    leftIcon: Int,
    textColor: Int,
    backGroundColor: Int) {
    vTitleRoot.setBackgroundColor(backGroundColor)
    tvTitle.setTextColor(textColor)
    tvTitleRight.setTextColor(textColor)
    ivTitleLeft.setImageResource(leftIcon)
}
