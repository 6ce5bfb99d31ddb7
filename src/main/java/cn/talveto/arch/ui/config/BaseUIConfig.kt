/*
 * Holds process-wide loading-dialog settings: the factory that creates loading dialogs, which is
 * DefaultLoadingDialogFactory unless replaced, and a cancel flag that is false by default.
 * MsgLoadingDialog reads the flag in its constructor, so a change affects only dialogs created
 * afterwards.
 */
package cn.talveto.arch.ui.config

import cn.talveto.arch.ui.dialog.DefaultLoadingDialogFactory
import cn.talveto.arch.ui.dialog.LoadingDialogFactory

object BaseUIConfig {

    private var loadingDialogFactory: LoadingDialogFactory = DefaultLoadingDialogFactory

    fun getLoadingDialogFactory(): LoadingDialogFactory {
        return loadingDialogFactory
    }

    fun setLoadingDialogFactory(loadingDialogFactory: LoadingDialogFactory) {
        this.loadingDialogFactory = loadingDialogFactory
    }

    private var loadingDialogCancelAble = false

    fun getLoadingDialogCancelAble(): Boolean {
        return loadingDialogCancelAble
    }

    fun setLoadingDialogCancelAble(loadingDialogCancelAble: Boolean) {
        this.loadingDialogCancelAble = loadingDialogCancelAble
    }

    /**
     * These setters return the object itself, so several settings can be chained in one
     * expression.
     */
    fun loadingDialogFactory(factory: LoadingDialogFactory) = apply {
        this.loadingDialogFactory = factory;
    }

    fun loadingDialogCancelAble(cancelAble: Boolean) = apply {
        this.loadingDialogCancelAble = cancelAble
    }

}
