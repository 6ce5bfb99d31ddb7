// Stand-in for com.lxj.xpopup.enums.PopupPosition: where an attached popup opens relative to its
// anchor view (the app uses Bottom only).
package com.lxj.xpopup.enums

enum class PopupPosition { Bottom }
