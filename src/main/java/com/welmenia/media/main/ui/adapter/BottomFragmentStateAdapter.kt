/*
 * Maps each bottom tab to a router-built fragment chosen by its jumpContentType code, and serves
 * those fragments to ViewPager2 by position. All fragments are built eagerly when the adapter is
 * constructed, in tab order. Most routes pass the tab's id, title and startup flag through
 * applyTracker, plus extras specific to each type.
 */
package com.welmenia.media.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.provider.center.startCenterMain
import com.welmenia.media.provider.news.startColumn
import com.welmenia.media.provider.news.startMediaFansGroup
import com.welmenia.media.provider.platform.startPlatformMain
import com.welmenia.media.provider.service.startServerMain
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.provider.video.startTikTokFragment
import com.welmenia.media.style.common.startCommonWebFragment
import com.welmenia.media.style.model.BottomTabModel
import com.therouter.router.Navigator

/**
 * 底部tab对应分发出的Fragment
 */
class BottomFragmentStateAdapter(activity: FragmentActivity, private val tabs: List<BottomTabModel>) :
    FragmentStateAdapter(activity) {

    /**
     * Built once at construction, so index i always holds the fragment for tab i.
     */
    val fragments = tabs.map {
        when (it.jumpContentType) {

            "1" -> startColumn {
                applyTracker(it) {
                    withParcelable("bottom_column", it)
                    // The flag is true only when subType is "6"; for example, subType "3" gives
                    // false.
                    withBoolean("tracker_enable", it.subType == "6")
                }
            }

            "2" -> startCenterMain {
                applyTracker(it)
            }

            "3" -> startTikTokFragment {
                applyTracker(it)
            }

            "4" -> startPlatformMain {
                applyTracker(it) {
                    // Codes 4, 7 and 8 open the same platform page and differ only in
                    // platform_type: 0, 1 and 2.
                    withInt("platform_type", 0)
                }
            }

            "5" -> startServerMain {
                applyTracker(it) {
                    withInt("page_origin", 1)
                }
            }

            "6" -> startCommonWebFragment(it.jumpUrl, it.jumpId, it.title)!!

            "7" -> startPlatformMain {
                applyTracker(it) {
                    withInt("platform_type", 1)
                }
            }

            "8" -> startPlatformMain {
                applyTracker(it) {
                    withInt("platform_type", 2)
                }
            }

            "9" -> startMediaFansGroup {
                applyTracker(it) {
                    withBoolean("show_focus_title", true)
                }
            }

            // 带系统栏留白的页头
            "10" -> startCommonWebFragment(it.jumpUrl, it.jumpId, it.title, isBottomNavigation = true)!!

            else -> startUndefined()
        }
    }

    /**
     * The common extras are written before block runs, so block can add per-type keys after them.
     */
    private fun Navigator.applyTracker(bottomTabModel: BottomTabModel, block: Navigator.() -> Unit = {}) {
        withString("jumpId", bottomTabModel.jumpId)
        withString("jumpTitle", bottomTabModel.title)
        withBoolean("isStartUp", bottomTabModel.isStartUp)
        block()
    }

    override fun getItemCount(): Int {
        // The count always equals the number of tabs, because fragments is mapped one-to-one from
        // tabs.
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
