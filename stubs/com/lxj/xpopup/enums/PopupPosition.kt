// Stand-in for XPopup's PopupPosition (which side of the anchor a popup opens on).
package com.lxj.xpopup.enums

enum class PopupPosition { Left, Right, Top, Bottom }
