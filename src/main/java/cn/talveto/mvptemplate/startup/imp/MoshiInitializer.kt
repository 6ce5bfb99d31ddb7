/*
 * Rebuilds the shared Moshi instance from its current configuration, adding Kotlin reflection
 * support and the project's extra adapters, then installs the result as the default.
 */
package cn.talveto.mvptemplate.startup.imp

import android.app.Application
import cn.talveto.mvptemplate.startup.Initializer
import cn.zensaza.moshi.ex.getMoshiInstances
import cn.zensaza.moshi.ex.setToDefault
import cn.zensaza.moshi.ex.android.addAndroidJsonSupport
import cn.zensaza.moshi.ex.jobj.addMJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiInitializer : Initializer {
    override fun init(app: Application) {
        getMoshiInstances().newBuilder().add(KotlinJsonAdapterFactory())
                .addMJsonAdapter().addAndroidJsonSupport().build().setToDefault()
    }
}
