/*
 * Binds a ComponentStyleModel into a card row that has an optional icon and a banner scrolling
 * through the item's dataList. When styleType() is 2, the row hides the icon and divider, hands
 * the banner a MarqueeAdapter and returns early. Otherwise displayType picks the row height, icon
 * size and divider, and a MarqueeTextOnlyAdapter fills the banner. MMKVTenantOwner.uiStyle 2 adds
 * the card background and 8 dp to each row height. Taps on banner entries and on the icon call
 * intro with the provider's columnId and columnName.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.radius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.adapter.layout.MarqueeAdapter
import com.welmenia.media.news.ui.adapter.layout.MarqueeTextOnlyAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem3Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentMarqueeProvider(
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem3Binding>() {

    override fun convert(binding: AppCommonItem3Binding, position: Int, item: ComponentStyleModel) {
        // The same uiStyle check decides the +8 dp on the row heights below, so both follow one
        // tenant setting.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        //跑马灯 -- 图文
        if (item.propValue.styleType() == 2) {
            binding.ivIcon.visibility = View.GONE
            binding.div.visibility = View.GONE
            val adapter = MarqueeAdapter(
                item.propValue.displayType,
                item.propValue.dataList ?: emptyList()
            )
            // Display type "3" gives 72 dp, or 80 with uiStyle 2. Every other value, including
            // null, gives 60 dp, or 68 with uiStyle 2.
            binding.rlRoot.updateLayoutParams {
                height = when (item.propValue.displayType) {
                    "3" -> if (MMKVTenantOwner.uiStyle == 2) 80.dp2px.toInt() else 72.dp2px.toInt()
                    else -> if (MMKVTenantOwner.uiStyle == 2) 68.dp2px.toInt() else 60.dp2px.toInt()
                }
            }
            binding.banner.setAdapter(adapter)
            binding.banner.setUserInputEnabled(false)
            // getOrNull makes a tap at a position past the list end, or on a null list, do
            // nothing.
            binding.banner.setOnBannerListener { _, position ->
                item.propValue.dataList?.getOrNull(position)?.also {
                    intro(it, binding.banner.context, columnId, columnName)
                }
            }
            // Returning here skips the icon loading and the text-only adapter below, so ivIcon
            // stays hidden with no click handler set.
            return
        }
        // Any displayType other than "2" or "3", null included, takes the else branch.
        when (item.propValue.displayType) {
            "2" -> {//仅文字
                // Every branch sets the visibility of both ivIcon and div, so neither keeps a
                // value from an earlier bind of this binding.
                binding.ivIcon.visibility = View.GONE
                binding.div.visibility = View.GONE
                binding.rlRoot.updateLayoutParams {

                    height = if (MMKVTenantOwner.uiStyle == 2) 68.dp2px.toInt() else 60.dp2px.toInt()

                }
            }
            "3" -> {//大图文
                binding.ivIcon.visibility = View.VISIBLE
                binding.rlRoot.updateLayoutParams {
                    height = if (MMKVTenantOwner.uiStyle == 2) 80.dp2px.toInt() else 72.dp2px.toInt()
                }
                // The large icon is 100×56 dp with a 6 dp corner radius. The small icon is a 44 dp
                // square with a 4 dp radius.
                binding.ivIcon.updateLayoutParams {
                    height = 56.dp2px.toInt()
                    width = 100.dp2px.toInt()
                }
                binding.ivIcon.radius = 6.dp2px
                binding.div.visibility = View.GONE
            }
            else -> {//小图文
                binding.rlRoot.updateLayoutParams {
                    height = if (MMKVTenantOwner.uiStyle == 2) 68.dp2px.toInt() else 60.dp2px.toInt()
                }
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.updateLayoutParams {
                    width = 44.dp2px.toInt()
                    height = 44.dp2px.toInt()
                }
                binding.ivIcon.radius = 4.dp2px
                binding.div.visibility = View.VISIBLE
            }
        }
        // The image loads and the click handler is attached for all three layouts, even for "2",
        // where ivIcon is GONE.
        binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.ivIcon.loadImage(
            item.propValue.settledImg,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        binding.ivIcon.throttleClick {
            // A null settledImgConfig makes the icon tap do nothing.
            item.propValue.settledImgConfig?.also {
                intro(it, binding.ivIcon.context, columnId, columnName)
            }
        }
        // A null dataList gives an empty adapter rather than skipping the banner setup.
        val adapter = MarqueeTextOnlyAdapter(item.propValue.dataList ?: emptyList())
        binding.banner.setAdapter(adapter)
        binding.banner.setUserInputEnabled(false)
        binding.banner.setOnBannerListener { _, position ->
            item.propValue.dataList?.getOrNull(position)?.also {
                intro(it, binding.banner.context, columnId, columnName)
            }
        }
    }

    override fun isFullSpanItem(): Boolean = true

}
