// Stand-in for FloatingX 2's scope control and view holder: show, hide and reach the floating view's content.
package com.petterp.floatingx.control

import android.view.View

class FxViewHolder internal constructor(private val root: View) {
    fun <T : View> getViewOrNull(id: Int): T? = root.findViewById(id)
}

interface IFxScopeControl {
    fun show()
    fun hide()
    fun updateViewContent(provider: (FxViewHolder) -> Unit)
}
