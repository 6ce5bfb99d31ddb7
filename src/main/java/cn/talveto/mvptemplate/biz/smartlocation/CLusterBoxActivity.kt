/*
 * Lists a set of boxes handed over in the launching intent. createIntent stores the array under
 * the key "boxs", and on first use the activity reads it back, titles itself with the first box's
 * location and gives the list view an adapter holding a mutable copy of the boxes.
 */
package cn.talveto.mvptemplate.biz.smartlocation

import android.content.Context
import android.content.Intent
import cn.talveto.arch.ui.base.activity.BaseActivity
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.smartlocation.adapter.CLusterBoxAdapter
import cn.talveto.mvptemplate.databinding.ActivityClusterBoxBinding

class CLusterBoxActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, boxs: Array<BoxInfoDto>): Intent {
            return Intent(context, CLusterBoxActivity::class.java)
                .putExtra("boxs", boxs)
        }
    }

    private val vb by lazy {
        ActivityClusterBoxBinding.inflate(layoutInflater)
    }
    /**
     * Unwrapped on first access: the !! throws if the "boxs" extra is missing, and the cast fails
     * if an element is not a BoxInfoDto.
     */
    private val boxs: List<BoxInfoDto> by lazy {
        intent.getParcelableArrayExtra("boxs")!!.map {
            it as BoxInfoDto
        }
    }
    private val adapter: CLusterBoxAdapter by lazy {
        CLusterBoxAdapter(this, boxs.toMutableList())
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initView() {
        // first() throws on an empty array, so callers must pass at least one box.
        title = boxs.first().location
        vb.lv.adapter = adapter
    }

    override fun initData() {
    }
}
