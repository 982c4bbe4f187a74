/*
 * Binds a full-width row with a two-tab switcher for apply records and a link to the user's own
 * apply reports. On each bind it rebuilds the tab entries and styles the row as a card when
 * uiStyle is 2. It then installs a listener that passes the chosen tab to onApplyTabClick as a
 * status number. After layout, the initial tab is set from the item's curApplyHandleStatus using
 * the same mapping in reverse, so status 0 shows tab 1 and tab 1 reports 0.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setCompoundDrawableEnd
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyTabBinding
import com.welmenia.media.news.model.ComponentApplyTabModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startMyApplyReport
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

class ItemApplyTabProvider(
    val onApplyTabClick: (index: Int) -> Unit
) : BaseComponentItemProvider<ComponentStyleModel, NewsItemComponentApplyTabBinding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(
        binding: NewsItemComponentApplyTabBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // Tab order matters: index 0 holds the processed entry and index 1 the processing entry,
        // and both index mappings below rely on this order.
        val applyTabList = arrayListOf<CustomTabEntity>()

        applyTabList.add(ComponentApplyTabModel(R.string.str_apply_state_processed.toText()))
        // A non-empty configured text replaces the default processing label, and an empty one
        // falls back to that label.
        val txtApplyString = R.string.txt_apply_process_string.toText()
        applyTabList.add(
            ComponentApplyTabModel(
                if (txtApplyString.isEmpty()) R.string.str_apply_state_processing.toText()
                else txtApplyString
            )
        )

        binding.run {

            root.apply {
                if (MMKVTenantOwner.uiStyle == 2) {
                    background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()

                    isEnabled = false

                    // Side padding is pulled in by 6dp while 8dp side margins inset the card and
                    // vertical margins are reset to zero; the cast below requires the root's
                    // layout params to be MarginLayoutParams.
                    setPadding(-6f.dp2px().toInt(), 0, -6f.dp2px().toInt(), 0)

                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = 8f.dp2px().toInt()
                        rightMargin = 8f.dp2px().toInt()
                        topMargin = 0f.dp2px().toInt()
                        bottomMargin = 0f.dp2px().toInt()
                    }
                }
            }

            applyTabLayout.run {

                setTabData(applyTabList)

                setIndicatorColor(SkinTheme.colorPrimary())
                setTextSelectColor(SkinTheme.colorPrimary())

                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        // Position 0 reports 1 and position 1 reports 0, so tapping the processing
                        // tab calls onApplyTabClick(0).
                        onApplyTabClick.invoke(if (position == 0) 1 else 0)
                    }

                    override fun onTabReselect(position: Int) {

                    }
                })

                // Posted so the tab is chosen once the view has run its pending work after
                // setTabData; status 0 selects index 1 and any other value selects index 0.
                post {
                    currentTab =
                        if (item.propValue.curApplyHandleStatus == 0) 1
                        else 0
                }

            }

            myApply.run {
                setTextColor(SkinTheme.colorPrimary())
                setCompoundDrawableEnd((R.mipmap.icon_com_right_gray_24.toDrawableNotNull()).also {
                    DrawableCompat.setTint(it, SkinTheme.colorPrimary())
                })

                // Clicks are throttled, and the report screen opens only through withLogin.
                throttleClick {
                    context.withLogin {
                        startMyApplyReport()
                    }
                }
            }
        }
    }
}
