/*
 * Starts AboutActivity directly by class through ActivityUtils, not through a route.
 */
package com.welmenia.media.provider.center

import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.center.ui.activity.AboutActivity

/** Opens the about page (it has no route of its own). */
fun startAbout() {
    ActivityUtils.startActivity(AboutActivity::class.java)
}
