/*
 * Binds one news record into a single-image headline row of a multi-type list adapter. A partial
 * refresh with payloads rebinds only the media header and interaction section through
 * MediaDetailListInteractTools. A full bind also fills the group header, the row background, the
 * expandable text with an optional #label# prefix, the first cover image and the bottom bar with
 * time and top tag. The constructor flags decide which of these parts appear, and the activity is
 * kept to open the image viewer from a cover tap.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel.Record
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesSingleImageItemBinding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.theme.SkinTheme

/**
 * 单图文类型Provider
 * [showMediaHeaderRoot]是否显示媒体信息
 * [needItemTop]是否需要显示置顶标签
 * [showBottomTime]是否需要显示发布时间
 */
class MediaHLSingleImageProvider(private val activity:FragmentActivity, override val itemViewType: Int, override val layoutId: Int, private val showMediaHeaderRoot:Boolean, private val needItemTop: Boolean = false,private val showBottomTime: Boolean = false) :
    BaseItemProvider<Record>() {

    /**
     * A non-empty payload list means a partial refresh, so only the interaction section is rebound
     * and the other views keep what they show. An empty payload list falls through to the full
     * convert below.
     */
    override fun convert(helper: BaseViewHolder, item: Record, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {//处理局部刷新
            with(AppCommonHeadlinesSingleImageItemBinding.bind(helper.itemView)) {
                // A new MediaDetailListInteractTools is built for each bind from the current
                // adapter position. It takes the same arguments as in the full bind, so both paths
                // render this section alike.
                MediaDetailListInteractTools(context,item,getAdapter(), position(helper)).bindMedia(
                    mediaHeaderRoot = mediaHeaderRoot,
                    mediaHeader = null,
                    mediaInteractRoot = mediaInteractRoot,
                    mediaInteract = mediaInteract,
                    contentType = 23,
                    showCollect = false,
                    position = position(helper),
                    canLike = item.isCanLike,
                    showMediaHeaderRoot = showMediaHeaderRoot
                )
            }
            return
        }
        convert(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: Record) {
        val binding = AppCommonHeadlinesSingleImageItemBinding.bind(helper.itemView)
        with(binding) {
            mediaHeader.run {
                tvName.text = item.groupName
                ivHead.loadImage(
                    item.groupImageUrl,
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def,
                )
            }
            MediaDetailListInteractTools(context,item,getAdapter(), position(helper)).bindMedia(
                mediaHeaderRoot = mediaHeaderRoot,
                mediaHeader = null,
                mediaInteractRoot = mediaInteractRoot,
                mediaInteract = mediaInteract,
                contentType = 23,
                showCollect = false,
                position = position(helper),
                canLike = item.isCanLike,
                showMediaHeaderRoot = showMediaHeaderRoot
            )
            // The header time is written here from publishTime, since bindMedia is given a null
            // mediaHeader.
            mediaHeader.tvTime.text = item.publishTime.formatTime()

            // Without the media header, the row always uses the personal-list style. With the
            // header, card corners are drawn from the firstItem and lastItem flags only when
            // uiStyle is 2. For any other uiStyle the background is left untouched.
            if (!showMediaHeaderRoot) {
                //增加半圆角
                root.mediaPersonalListItem(componentDivider)
            } else if (MMKVTenantOwner.uiStyle == 2) {
                //增加半圆角
                root.baseItemDrawCardBg(
                    item.firstItem,
                    item.lastItem,
                    componentDivider
                )
            }
            tvContent.also { it.bind(item) }.run {
                // SpanUtils colours the span appended last, so only the #label# text takes the
                // primary colour and the title keeps the default colour. A null or empty label
                // yields just the title, and a null title yields an empty string.
                setContent(SpanUtils()
                        .apply {
                            if (!item.labelName.isNullOrEmpty()) {
                                append("#${item.labelName}#")
                                setForegroundColor(SkinTheme.colorPrimary())
                            }
                            append(item.title ?: "")
                        }.create())
                spannableViewColor()
                spannableViewClicked()
                tvContent.setExpandString(R.string.all_content.toText())
                // Tapping the expand or contract control opens the record's detail page. It passes
                // jump type "2" with the record's content type, id, title and batch code.
                setExpandOrContractClickListener({
                    tvContent.context.startDetails(
                        jumpType = "2",
                        jumpContentType = item.jumpContentType,
                        jumpId = item.id,
                        title = item.title,
                        batchCode = item.batchCode,
                    )
                }, false)
            }
            //展示封面图
            item.imageUrlList?.getOrNull(0)?.run {
                // A displayMode of 2 selects ratio type 3 with the 4:3 placeholder, and any other
                // value selects ratio type 2 with the 3:4 placeholder. Only the first URL is
                // loaded, and a null or empty list loads nothing.
                val placeholder = if (item.displayMode == 2) {
                    ivImage.setRatioType(3)
                    R.mipmap.pic_placeholder_4_3
                } else {
                    ivImage.setRatioType(2)
                    R.mipmap.pic_placeholder_3_4
                }

                ivImage.loadImage(
                    this,
                    placeholder,
                    placeholder
                )
            }

            // The viewer receives the whole image list rather than only the cover. It gets an
            // empty list when imageUrlList is null.
            ivImage.throttleClick{
                ViewerHelper.Builder()
                    .imageUrls2(item.imageUrlList ?: emptyList())
                    .build().show(activity, ivImage)
            }
            //设置item底部的状态栏
            llInclude.visibility =
                if (showBottomTime && !item.publishTime.isNullOrEmpty() || item.isTop != null && needItemTop) View.VISIBLE else View.GONE

            //展示发布时间
            itemInclude.let {
                // The bar above shows when showBottomTime is set and publishTime is non-empty, or
                // when isTop is non-null and needItemTop is set, because && binds before ||. For
                // example, showBottomTime false, needItemTop true and isTop set still show the
                // bar. The time text is filled even while it is hidden.
                it.tvTime.visibility = if (showBottomTime) View.VISIBLE else View.GONE
                it.tvTime.text = item.publishTime.formatTime()
                // The top tag checks isTop(), while the bar's visibility above checks isTop. The
                // bar can therefore show while the tag inside it stays hidden.
                it.tvTop.visibility = if (item.isTop() == true && needItemTop) View.VISIBLE else View.GONE
                // The top tag's text colour is reapplied from the current skin's primary colour on
                // every full bind.
                it.tvTop.setTextColor(SkinTheme.colorPrimary())
            }
        }
    }

}
