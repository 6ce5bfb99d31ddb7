// Stand-in for com.lxj.xpopup.XPopup: the builder that attaches a popup to an anchor view.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupPosition

object XPopup {
    /**
     * The context is ignored in this stub, while the library's builder keeps the context it is
     * given.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private val options = BubbleAttachPopupView.Options()

        fun isCenterHorizontal(center: Boolean) = apply { options.centerHorizontal = center }

        fun isDestroyOnDismiss(destroy: Boolean) = apply { options.destroyOnDismiss = destroy }

        fun atView(view: View) = apply { options.atView = view }

        fun popupPosition(position: PopupPosition) = apply { options.position = position }

        fun hasShadowBg(shadow: Boolean) = apply { options.shadowBg = shadow }

        fun offsetX(offset: Int) = apply { options.offsetX = offset }

        fun asCustom(popup: BubbleAttachPopupView): BubbleAttachPopupView = popup.also { it.options = options }
    }
}
