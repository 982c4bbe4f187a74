package com.welmenia.media.utils

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.FragmentUtils

object FragmentBackPressUtils {

    /**
     * 从最后添加(显示)的fragment开始分发返回事件，
     * 列表为空时返回true
     */
    fun dispatchBackPress(fragments: List<Fragment>?): Boolean {
        // Walks from the most recently added fragment back to the first; the first one that
        // consumes the event stops the walk.
        if (!fragments.isNullOrEmpty()) {
            var i = fragments.lastIndex
            while (i >= 0) {
                val child = fragments[i]
                if (child.isResumed
                    && child.isVisible
                    && child.userVisibleHint
                    && child is FragmentUtils.OnBackClickListener
                    && child.onBackClick()
                ) {
                    return true
                }
                i--
            }
        } else {
            // An empty or null list lets the back press go on to the caller's own back action.
            return true
        }
        return false
    }
}
