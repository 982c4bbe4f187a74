/*
 * Shows a list of news items as two kinds of row, picked per item by whether its images list has
 * anything in it. The init block registers one provider per row kind, and getItemType maps each
 * position to one of them. Each provider's convert fills its row's views from the item. Its
 * onClick passes the item, plus the column id and name given to the adapter, on to intro. Both
 * rows hide the time and read count for advertisements and add 12dp top margins when the tenant
 * uiStyle is 2.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.style.databinding.AppCommonItem16TextBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

/**
 * @desc: 官方媒体列表
 */

class OfficialNewsAdapter(columnId: String?, columnName: String?) :
    BaseProviderMultiAdapter<DataListModel>() {

    /**
     * These values must match the itemViewType given to each provider in init, because getItemType
     * only returns one of them.
     */
    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_TEXT = 1
    }

    /**
     * The same columnId and columnName go to both providers, so a click on either kind of row
     * reports the same column.
     */
    init {
        addItemProvider(ImageProvider(TYPE_IMAGE, R.layout.app_common_item_16, columnId, columnName))
        addItemProvider(TextProvider(TYPE_TEXT, R.layout.app_common_item_16_text, columnId, columnName))
    }

    override fun getItemType(data: List<DataListModel>, position: Int): Int {
        // A null or empty images list gives the text row, and a list with one or more entries
        // gives the image row. The image row then loads minImageUrl, not an entry from images.
        return if (data[position].images.isNullOrEmpty()) TYPE_TEXT else TYPE_IMAGE
    }

    inner class ImageProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val columnId: String?,
        private val columnName: String?
    ) :
        BaseItemProvider<DataListModel>() {

        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            // Each visibility below is set for both outcomes, so a recycled row never keeps the
            // badges of the item it showed before.
            val binding = AppCommonItem16Binding.bind(helper.itemView)
            with(binding) {
                tvNewsTitle.text = item.title
                itemInclude.tvTime.text = item.publishTime.formatTime()
                // Advertisements hide the time and read count and show tvAd instead. The top badge
                // depends only on isTop.
                itemInclude.tvTime.visibility = if (!item.isAdvertisement) View.VISIBLE else View.GONE
                itemInclude.tvRead.setReadIcon(item.pageViewsCount)
                itemInclude.tvRead.visibility = if (!item.isAdvertisement) View.VISIBLE else View.GONE
                itemInclude.tvTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
                itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())
                itemInclude.tvAd.visibility = if (item.isAdvertisement) View.VISIBLE else View.GONE
                // The same 3:2 placeholder resource is passed as both drawable arguments.
                ivNews.loadImage(
                    item.minImageUrl,
                    R.mipmap.pic_placeholder_3_2,
                    R.mipmap.pic_placeholder_3_2
                )
                // Keep the image at a 3:2 ratio once its height is known
                ivNews.post {
                    ivNews.updateLayoutParams {
                        // Integer math truncates. A height of 180 px gives a width of 270 px, and
                        // 101 px gives 151 px.
                        width = binding.ivNews.height * 3 / 2
                    }
                }
                // The badge only shows when isViewVideoTime accepts the duration. The text is
                // still set, and may be null, for rows where the badge stays hidden.
                reType.isVisible = item.videoDuration.isViewVideoTime()
                ivVideo.text = item.videoDuration?.formatVideoTime()
                hotRoot.viewHot(item.liveStatus,item.pageViewsCount,false)

            }

            // There is no else branch, so margins are only changed when uiStyle is 2.
            if (MMKVTenantOwner.uiStyle==2){
                binding.parentRelative.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dp2px(12f).toInt()
                }
                binding.divider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dp2px(12f).toInt()
                }
            }
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            intro(data, view.context,columnId, columnName )
        }
    }


    inner class TextProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val columnId: String?,
        private val columnName: String?
    ) :
        BaseItemProvider<DataListModel>() {


        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem16TextBinding.bind(helper.itemView)
            with(binding) {
                itemInclude.tvTime.text = item.publishTime.formatTime()
                itemInclude.tvTime.visibility = if (!item.isAdvertisement) View.VISIBLE else View.GONE
                itemInclude.tvRead.setReadIcon(item.pageViewsCount)
                itemInclude.tvRead.visibility = if (!item.isAdvertisement) View.VISIBLE else View.GONE
                itemInclude.tvTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
                itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())
                itemInclude.tvAd.visibility = if (item.isAdvertisement) View.VISIBLE else View.GONE
                tvNewsTitle.minLines = 2
                // The title's first line is indented to clear a leading badge. If the hot badge
                // reports a positive width, that width plus 8dp is used. Otherwise the video
                // leading view is asked, and the same rule applies. If neither reports a width,
                // the title is left unindented. For example, a 40 px badge at a density of 2 gives
                // an indent of 56 px.
                hotRoot.viewHot(item.liveStatus,item.pageViewsCount,false){ leadingMargin->
                    if(leadingMargin > 0){
                        // A null title becomes an empty span, so the row never shows the text
                        // "null".
                        tvNewsTitle.text = SpanUtils().append(item.title?:"").setLeadingMargin(leadingMargin+dp2px(8f).toInt(),0).create()
                    }else{
                        videoLeadingRoot.viewVideoLeading(item.videoDuration){ leadingMarginVideo ->
                            val spanUtils = SpanUtils().append(item.title?:"")
                            if (leadingMarginVideo > 0) {
                                // The rest argument is 0, so only the first line is indented and
                                // the following lines use the full width.
                                spanUtils.setLeadingMargin(leadingMarginVideo+dp2px(8f).toInt(),0)
                            }
                            tvNewsTitle.text = spanUtils.create()
                        }
                    }
                }
            }

            // This matches the image row, so both kinds of row keep the same spacing under uiStyle
            // 2.
            if (MMKVTenantOwner.uiStyle==2){
                binding.parentRelative.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dp2px(12f).toInt()
                }
                binding.divider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dp2px(12f).toInt()
                }
            }
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            intro(data, view.context, columnId, columnName )
        }
    }

}
