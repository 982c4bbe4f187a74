// Stand-in for the XPopup Kotlin wrapper's PopupType: which kind of popup DialogEngine builds.
package com.lxj.xpopup.kotlin

enum class PopupType { CENTER, BOTTOM, ATTACH, KEYBOARD, POSITION }
