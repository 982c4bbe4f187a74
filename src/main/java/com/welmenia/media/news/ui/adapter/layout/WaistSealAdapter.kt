/*
 * Binds one banner page of waist-seal images. The image's width-to-height ratio comes from the
 * tenant's stored uiStyle together with the styleType passed in. A throttled click opens the item
 * through intro with the column id and name, then records a key-position statistic for it. The
 * list is handed straight to the banner base class, which calls onBind for each page.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemWaistSealBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager

class WaistSealAdapter(
    val list: List<DataListModel>,
    private val columnId: String?,
    private val columnName: String?,
    private val styleType: Int
) :
    BannerBindingAdapter<DataListModel, ItemWaistSealBinding>(list) {
    /**
     * Runs once for each banner page; data is the page's item and position is its index in the
     * banner.
     */
    override fun onBind(
        binding: ItemWaistSealBinding,
        data: DataListModel,
        position: Int
    ) {
        // Width depends only on uiStyle: 359 when it equals 2, otherwise 343, whatever styleType
        // is.
        val width = if (MMKVTenantOwner.uiStyle == 2) {
            if (styleType == 4) {
                359F
            } else {
                if (styleType == 3) {
                    359F
                } else {
                    if (styleType == 1) {
                        359F
                    } else {
                        if (styleType == 5) {
                            359F
                        } else {
                            359F
                        }
                    }
                }
            }
        } else {
            if (styleType == 4) {
                343F
            } else {
                if (styleType == 3) {
                    343F
                } else {
                    if (styleType == 1) {
                        343F
                    } else {
                        if (styleType == 5) {
                            343F
                        } else {
                            343F
                        }
                    }
                }
            }
        }
        // Height follows styleType, with slightly larger values when uiStyle is 2. For example,
        // styleType 4 gives 157 or 150, styleType 5 gives 72 or 67, and any unlisted type gives
        // 104 or 100.
        val height = if (MMKVTenantOwner.uiStyle == 2) {
            if (styleType == 4) {
                157F
            } else {
                if (styleType == 3) {
                    126F
                } else {
                    if (styleType == 1) {
                        84F
                    } else {
                        if (styleType == 5) {
                            72F
                        } else {
                            104F
                        }
                    }
                }
            }
        } else {
            if (styleType == 4) {
                150F
            } else {
                if (styleType == 3) {
                    120F
                } else {
                    if (styleType == 1) {
                        80F
                    } else {
                        if (styleType == 5) {
                            67F
                        } else {
                            100F
                        }
                    }
                }
            }
        }
        // Only the ratio of the two numbers matters here: 359 by 157 gives about 2.29 to 1.
        binding.ivImg.setRatio(width, height)
        binding.ivImg.loadImage(
            data.minImageUrl,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        // Clicks are throttled, so rapid taps do not open the item or record the statistic more
        // than once.
        binding.root.throttleClick {
            data.intro(binding.root.context, columnId, columnName)
            // Tracking runs after navigation starts, with the item's jump id, title, jump type and
            // content type.
            KjscStatisticsManager.getInstance().trackKeyPosition(
                3,
                data.jumpId,
                data.title,
                data.jumpType,
                data.jumpContentType
            )
        }
    }
}
