// Stand-in for FloatingX 2's FxDisplayMode: Normal lets the floating view be dragged and clicked.
package com.petterp.floatingx.assist

enum class FxDisplayMode { Normal }
