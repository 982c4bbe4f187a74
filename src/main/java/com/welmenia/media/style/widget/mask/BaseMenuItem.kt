/*
 * By default every item can open the mask menu, and no item counts as the user's own.
 */
package com.welmenia.media.style.widget.mask

/**
 * 可长按弹出遮罩菜单的列表项：isSupportMask 决定能否弹出，isMyselfContent 决定显示删除还是拉黑/屏蔽/举报。
 */
abstract class BaseMenuItem {
    open fun isSupportMask(): Boolean = true

    open fun isMyselfContent(): Boolean = false
}
