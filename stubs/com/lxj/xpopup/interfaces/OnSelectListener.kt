// Stand-in for XPopup's OnSelectListener (item picked in an attach list).
package com.lxj.xpopup.interfaces

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}
