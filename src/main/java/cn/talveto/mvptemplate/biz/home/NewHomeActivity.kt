/*
 * Home screen that shows feature menu tiles in a two-column grid and opens the matching screen
 * when a tile is tapped. Depot accounts see every HomeMenu value, other accounts only those with
 * customerEnable. The message, settings and scan icons are wired in initViewEventListeners and
 * handled in onClick. Scanning asks for permissions, opens ScanActivity for a result, and passes a
 * non-blank scan string to the presenter's checkDeviceExist; toUnlockPage opens the unlock screen
 * with the returned box info. Every onResume asks the presenter for message state, which comes
 * back through showMsgState, and opens the message screen if PushUtil reports a push.
 */
package cn.talveto.mvptemplate.biz.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.box.ScanActivity
import cn.talveto.mvptemplate.biz.box.UnLockActivity
import cn.talveto.mvptemplate.biz.home.mvp.NewHomePresenter
import cn.talveto.mvptemplate.biz.home.mvp.NewHomeView
import cn.talveto.mvptemplate.biz.loop.SmartLoopListActivity
import cn.talveto.mvptemplate.biz.me.MeActivity
import cn.talveto.mvptemplate.biz.me.MsgActivity
import cn.talveto.mvptemplate.biz.smartlocation.SmartLocationActivity
import cn.talveto.mvptemplate.biz.start.PushUtil
import cn.talveto.mvptemplate.biz.stats.StatsActivity
import cn.talveto.mvptemplate.biz.tempbattery.TempOrBatteryActivity
import cn.talveto.mvptemplate.biz.tempbattery.TempOrBatteryType
import cn.talveto.mvptemplate.biz.transport.CustomerTransportMonitorActivity
import cn.talveto.mvptemplate.biz.transport.DepotTransportMonitorActivity
import cn.talveto.mvptemplate.databinding.ActivityNewHomeBinding
import cn.talveto.mvptemplate.databinding.ItemHomeMenuBinding
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.util.FullyGridLayoutManager
import cn.zensaza.util.ktx.android.permission.PermissionUtil

import com.elvishew.xlog.XLog
import com.orhanobut.logger.kt.KLog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class NewHomeActivity : BaseMvpActivity<NewHomePresenter>(), NewHomeView {
    /**
     * Inflated lazily on first access; setContentView is the first to read it, so the rest of the
     * class uses the same attached views.
     */
    private val vb by lazy { ActivityNewHomeBinding.inflate(layoutInflater) }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter(): NewHomePresenter {
        return NewHomePresenter(this)
    }

    override fun initData() {

    }

    /**
     * The adapter is built on this same list instance, so a click position indexes straight into
     * it.
     */
    private val datas = arrayListOf<HomeMenu>()

    override fun initView() {
        // depot 账户显示全部菜单，客户只显示对客户开放的菜单
        val list = if (UserInfoManager.isDepot()) {
            HomeMenu.values().toList()
        } else {
            HomeMenu.values().filter { it.customerEnable }
        }
        // Tiles appear in HomeMenu declaration order, minus any entries the filter removed.
        datas.addAll(list)

        // Two columns, so five menus lay out as three rows with the last one holding a single
        // tile.
        vb.rv.layoutManager = FullyGridLayoutManager(this, 2)
        vb.rv.adapter = adapter

        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                onMenuClick(datas[position])
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                // Returning false leaves long presses unconsumed; only normal taps open a screen.
                return false
            }
        })
    }

    /**
     * Created on first access, which happens in initView after datas is filled, so the grid starts
     * with the full menu list.
     */
    private val adapter by lazy {
        object :
            CommonAdapter<HomeMenu>(
                this, R.layout.item_home_menu,
                datas
            ) {
            /**
             * A null holder or item skips binding, which leaves that cell's recycled contents
             * unchanged.
             */
            override fun convert(holder: ViewHolder?, t: HomeMenu?, position: Int) {
                if (holder == null) return
                if (t == null) return
                val vb = ItemHomeMenuBinding.bind(holder.itemView)
                vb.title.setText(t.title)
                vb.icon.setImageResource(t.icon)
            }
        }
    }

    /**
     * Any HomeMenu value not named here falls into the empty else branch, so tapping it does
     * nothing.
     */
    private fun onMenuClick(model: HomeMenu) {
        when (model) {
            // Depot and customer accounts open different monitor screens for the same tile.
            HomeMenu.TRANSPORT_MONITOR -> {
                if (UserInfoManager.isDepot()) {
                    startActivity(Intent(this, DepotTransportMonitorActivity::class.java))
                } else {
                    startActivity(Intent(this, CustomerTransportMonitorActivity::class.java))
                }
            }
            HomeMenu.SMART_LOCATION -> startActivity(Intent(this, SmartLocationActivity::class.java))
            HomeMenu.SMART_LOOP -> startActivity(Intent(this, SmartLoopListActivity::class.java))
            HomeMenu.DATA_STAT -> startActivity(Intent(this, StatsActivity::class.java))
            HomeMenu.TEMP -> startActivity(
                TempOrBatteryActivity.createIntent(
                    this,
                    TempOrBatteryType.TEMP
                )
            )
            HomeMenu.BATTERY -> startActivity(
                TempOrBatteryActivity.createIntent(
                    this,
                    TempOrBatteryType.BATTERY
                )
            )

            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == vb.ivMsg) {
            startActivity(Intent(this, MsgActivity::class.java))
        } else if (v == vb.ivSetting) {
            startActivity(Intent(this, MeActivity::class.java))
        } else if (v == vb.scan) {
            // The scanner starts from inside the lambda passed to reqPermission for the camera and
            // storage permissions.
            PermissionUtil.reqPermission(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // Request code 1000 must match the check in onActivityResult, or the scan result
                // is ignored.
                startActivityForResult(Intent(this, ScanActivity::class.java), 1000)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or a result with no Intent is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1000) {
                val scanResult = data.getStringExtra("SCAN_RESULT")
                KLog.e(scanResult)
                // A null or whitespace-only result such as " " never reaches the presenter.
                if (!scanResult.isNullOrBlank()) {
                    mPresenter.checkDeviceExist(scanResult)
                }
            }
        }
    }

    //检查设备是否存在成功，去开锁页面
    override fun toUnlockPage(result: BoxInfoDto) {
        startActivity(UnLockActivity.createIntent(this, result))
    }

    /**
     * Without these registrations, onClick is never called for these three views.
     */
    override fun initViewEventListeners() {
        super.initViewEventListeners()
        vb.ivMsg.setOnClickListener(this)
        vb.ivSetting.setOnClickListener(this)
        vb.scan.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the message screen, so the icon is
        // refreshed each time this screen comes back into view.
        mPresenter.checkHasMsg()
        //如果收到推送，直接跳转到消息页
        val hasPush = PushUtil.getHasPushAndRemove()
        XLog.i("是否有消息:$hasPush")
        if (hasPush) {
            XLog.i("跳转到消息页面")
            startActivity(Intent(this, MsgActivity::class.java))
        }
    }

    //根据是否有消息，切换标题栏消息标题状态
    override fun showMsgState(hasMsg: Boolean) {
        // Chooses between two icons, one with a red dot when there are messages and a plain one
        // otherwise.
        if (hasMsg) {
            vb.ivMsg.setImageResource(R.drawable.msg_red_point)
        } else {
            vb.ivMsg.setImageResource(R.drawable.msg)
        }
    }

}
