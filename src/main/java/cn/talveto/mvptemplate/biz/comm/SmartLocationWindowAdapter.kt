/*
 * Builds the custom view the AMap map shows as the info window above a tapped marker.
 * getInfoWindow sends depot markers to a view filled from the stored company info. Every other
 * marker goes to a box view built from the object attached to the marker, which is either a
 * ClusterVo or a single BoxInfoDto wrapped into one. Both views inflate the same layout and finish
 * in setBg, which paints the bubble background. getInfoContents always returns null.
 */
package cn.talveto.mvptemplate.biz.comm

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.vo.ClusterVo
import cn.talveto.mvptemplate.biz.smartlocation.CLusterBoxActivity
import cn.talveto.mvptemplate.databinding.DepotInfoWindowBinding
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.util.isDepot
import cn.zensaza.util.ktx.android.context.globalContext
import cn.zensaza.util.ktx.android.dimens.dp2px
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import me.gujun.android.span.span

/**
 * Info window adapter for the map: shows the depot info or a box / box cluster.
 */
class SmartLocationWindowAdapter(private val context: Context): AMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker?): View? {
        if(marker==null){
            return null
        }
        // Only markers for which isDepot holds get the company view; anything else, including
        // markers without a usable object, goes through createClusterView.
        return if(marker.isDepot()){
            createDepotView(marker)
        }else{
            createClusterView(marker)
        }
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    private fun createDepotView(marker: Marker):View{
        val binding=DepotInfoWindowBinding.inflate(LayoutInflater.from(context))
        // The !! throws when no company info is stored, so depot markers need it loaded first.
        val item=UserInfoManager.getCompanyInfo()!!
        binding.tvName.text= span { span(item.name){textColor=context.resources.getColor(R.color.tv_black) } }
        // The depot window shows only the name: the second line is blank and the button is hidden.
        binding.tvNumber.text=""
        binding.tvButton.visibility=View.GONE
        setBg(binding.ivBg)
        return binding.root
    }
    private fun createClusterView(marker: Marker):View{
        val binding=DepotInfoWindowBinding.inflate(LayoutInflater.from(context))
        val item=marker.`object`
        val vo=when(item){
            is ClusterVo->{
                item
            }
            is BoxInfoDto->{
                ClusterVo(item)
            }
            else->{
                null
            }
        }?:return View(context)
        // first() throws on an empty list, so a ClusterVo must hold at least one box. Example:
        // with three boxes the title reads the count string followed by ": 3", and the second line
        // shows the first box's location.
        val dto=vo.boxs.first()
        val  onlyOne=vo.boxs.size==1
        binding.tvName.text=span {
            span(if(onlyOne)dto.boxCode else "${globalContext.getString(R.string.count)}: ${vo.boxs.size}"){ textColor=context.resources.getColor(R.color.tv_black) } }
        binding.tvNumber.text= span { span(dto.location ?: ""){textColor=context.resources.getColor(R.color.tv_black) } }
        // Only box windows get 10 dp of extra bottom padding; the depot window keeps the layout's
        // own padding.
        binding.root.setPadding(binding.root.paddingLeft,binding.root.paddingTop,binding.root.paddingRight,(binding.root.paddingBottom+dp2px(10)).toInt())
        if(!onlyOne){
            // several boxes: offer a button that opens the list of the cluster's boxes
            binding.tvButton.visibility=View.VISIBLE
            binding.tvButton.setOnClickListener {
                context.startActivity(CLusterBoxActivity.createIntent(context,vo.boxs.toTypedArray()))
            }
        }else{
            binding.tvButton.visibility=View.GONE
        }
        setBg(binding.ivBg)
        return binding.root
    }

    /**
     * White rounded bubble with a triangle pointing down at the bottom edge.
     */
    private fun setBg(view: View) {
        // Corners and the triangle both measure 5 dp; the false flag makes the triangle point out
        // of the shape rather than into it.
        val shapeModel=ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(dp2px(5).toFloat())
            .setBottomEdge(TriangleEdgeTreatment(dp2px(5).toFloat(),false)).build()
        val content=MaterialShapeDrawable(shapeModel).apply {
            setTint(Color.WHITE)
            paintStyle=Paint.Style.FILL
        }
        view.background=content
        // the triangle is drawn outside the view bounds
        (view.parent as ViewGroup).clipChildren=false
    }


}
