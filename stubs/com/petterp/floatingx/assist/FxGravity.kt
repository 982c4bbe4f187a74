// Stand-in for FloatingX 2's FxGravity: the corner the floating view starts in.
package com.petterp.floatingx.assist

import android.view.Gravity

enum class FxGravity(internal val value: Int) {
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM)
}
