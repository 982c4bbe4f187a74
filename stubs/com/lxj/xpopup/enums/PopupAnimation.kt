// Stand-in for XPopup's PopupAnimation (built-in show/dismiss animations).
package com.lxj.xpopup.enums

/**
 * Holds only NoAnimation, whereas XPopup's enum also lists scale, translate and scroll animations.
 */
enum class PopupAnimation { NoAnimation }
