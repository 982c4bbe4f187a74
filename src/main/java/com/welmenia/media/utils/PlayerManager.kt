/*
 * Sets the player's global defaults: the default display scaling, plus library debug logging only
 * in debug builds.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.AppUtils
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

object PlayerManager {
    /** Player defaults for the whole app. */
    fun setup() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        if (AppUtils.isAppDebug()) Debuger.enable()
    }
}
