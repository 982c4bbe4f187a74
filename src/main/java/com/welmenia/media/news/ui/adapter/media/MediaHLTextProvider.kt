/*
 * Binds one news record into a text-only headline row of a multi-type list adapter, whose layout
 * binding also holds a video player and a nine-grid view that are both hidden here. A partial
 * refresh with payloads rebinds only the media header and interaction section through
 * MediaDetailListInteractTools. A full bind also fills the group header, the row background, the
 * expandable text with an optional #label# prefix and the bottom bar. The constructor flags choose
 * whether the media header, the publish time and the top tag appear.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel.Record
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesItemBinding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.theme.SkinTheme

/**
 * 文本类型Provider
 * [showMediaHeaderRoot]是否显示媒体信息
 * [needItemTop]是否需要显示置顶标签
 * [showBottomTime]是否需要显示发布时间
 */
class MediaHLTextProvider(override val itemViewType: Int, override val layoutId: Int, private val showMediaHeaderRoot:Boolean, private val needItemTop: Boolean = false, private val showBottomTime: Boolean = false) :
    BaseItemProvider<Record>() {

    /**
     * A non-empty payload list means a partial refresh, so only the interaction section is
     * rebound. An empty payload list falls through to the full convert below.
     */
    override fun convert(helper: BaseViewHolder, item: Record, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {//处理局部刷新
            with(AppCommonHeadlinesItemBinding.bind(helper.itemView)) {
                // This call takes the same arguments as in the full bind, so a partial refresh
                // renders the header and interaction section the same way as a full bind.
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
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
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
            // The header time comes from publishTime here, because bindMedia is given a null
            // mediaHeader.
            mediaHeader.tvTime.text = item.publishTime.formatTime()
            // Without the media header, the row always gets the personal-list style. With it,
            // corners are drawn from firstItem and lastItem only when uiStyle is 2, and any other
            // uiStyle leaves the background untouched.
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
                // Only the #label# span takes the primary colour, because SpanUtils colours the
                // span appended last. A null or empty label leaves just the title, and a null
                // title becomes an empty string.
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
                // The expand or contract control opens the record's detail page with jump type "2"
                // and the record's content type, id, title and batch code.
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

            //图文 视频都不展示
            videoPlayer.visibility = View.GONE
            // Both media views are hidden on every full bind, so a text row never shows video or
            // grid content.
            nineGridView.visibility = View.GONE

            //设置item底部的状态栏
            llInclude.visibility =
                if (showBottomTime && !item.publishTime.isNullOrEmpty() || item.isTop != null && needItemTop) View.VISIBLE else View.GONE
            //展示发布时间
            itemInclude.let {
                // The bar above shows when showBottomTime is set and publishTime is non-empty, or
                // when isTop is non-null and needItemTop is set, because && binds before ||. The
                // time text is filled even while hidden.
                it.tvTime.visibility = if (showBottomTime) View.VISIBLE else View.GONE
                it.tvTime.text = item.publishTime.formatTime()
                // The top tag depends on isTop() and needItemTop, while the bar around it depends
                // on isTop. The bar can be visible with the tag hidden.
                it.tvTop.visibility = if (item.isTop() == true && needItemTop) View.VISIBLE else View.GONE
                // The top tag's colour follows the current skin's primary colour on every full
                // bind.
                it.tvTop.setTextColor(SkinTheme.colorPrimary())
            }
        }
    }

}
