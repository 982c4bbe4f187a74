/*
 * Renders a headline row with a text body and a nine-grid of images for a provider-based
 * multi-type adapter. Both convert overloads bind AppCommonHeadlinesMultiImageItemBinding to the
 * row view. They pass MediaDetailListInteractTools the header root and interaction views, with a
 * null header binding, the fixed value 23 and collecting switched off. A payload refresh stops
 * there. A full bind fills the header name, avatar and time itself, then builds the expandable
 * text, the image grid and the bottom time/top strip.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesMultiImageItemBinding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.preview
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.theme.SkinTheme

class MediaHLMultiImageProvider constructor(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
    private val needItemTop: Boolean = false,
    private val showBottomTime: Boolean = false
) : BaseItemProvider<MediaInfoPageModel.Record>() {



    /**
     * A non-empty payload list rebinds only the interaction and header roots with the same
     * arguments as the full bind. An empty list runs the full convert.
     */
    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            val root = AppCommonHeadlinesMultiImageItemBinding.bind(helper.itemView)
            val tools = MediaDetailListInteractTools(context, item, getAdapter(), helper.position)
            // The header binding argument is null because the full convert writes the group name,
            // avatar and time into mediaHeader directly.
            tools.bindMedia(
                root.mediaHeaderRoot, null, root.mediaInteractRoot, root.mediaInteract
                , 23, showCollect = false, position = helper.position
                , canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
            )
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val root = AppCommonHeadlinesMultiImageItemBinding.bind(helper.itemView)
        // The header is filled from the record's group fields. The default avatar serves as both
        // the placeholder and the error image.
        root.mediaHeader.tvName.text = item.groupName
        root.mediaHeader.ivHead.loadImage(
            item.groupImageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        val tools = MediaDetailListInteractTools(context, item, getAdapter(), helper.position)
        tools.bindMedia(
            root.mediaHeaderRoot, null, root.mediaInteractRoot, root.mediaInteract
            , 23, showCollect = false, position = helper.position
            , canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
        )
        root.mediaHeader.tvTime.text = item.publishTime.formatTime()
        // This follows the same rule as the big-image row: personal-list styling when the header
        // is hidden, and card drawing only when uiStyle is 2.
        if (!showMediaHeaderRoot) {
            root.root.mediaPersonalListItem(root.componentDivider)
        } else if (MMKVTenantOwner.uiStyle == 2) {
            root.root.baseItemDrawCardBg(item.firstItem, item.lastItem, root.componentDivider)
        }
        root.tvContent.apply {
            bind(item)
            // The text is an optional coloured label prefix followed by the title. For example,
            // labelName "Sports" and title "Goal" give "#Sports#Goal" with only "#Sports#" in the
            // primary colour. A null or empty label skips the prefix, and a null title appends an
            // empty string.
            setContent(SpanUtils().apply {
                if (!item.labelName.isNullOrEmpty()) {
                    append("#${item.labelName}#")
                    setForegroundColor(SkinTheme.colorPrimary())
                }
                append(item.title ?: "")
            }.create())
            spannableViewColor()
            spannableViewClicked()
            setExpandString(R.string.all_content.toText())
            // Tapping expand or contract opens the detail page with "2" and the record's
            // jumpContentType, id, title and batchCode; the second argument is false.
            setExpandOrContractClickListener({
                startDetails(
                    context,
                    "2",
                    item.jumpContentType,
                    item.id,
                    jumpTitle = item.title,
                    batchCode = item.batchCode
                )
            }, false)
        }
        // Nothing in this block runs when imageUrlList is null or empty.
        if (!item.imageUrlList.isNullOrEmpty()) {
            root.nineGridView.visibility = View.VISIBLE
            root.nineGridView.setAdapter(
                NineGridImageAdapter(
                    context,
                    item.imageUrlList
                )
            )
            // A displayMode of exactly 2 uses the horizontal single-image size. Any other value,
            // including null, uses the vertical one.
            if (item.displayMode == 2) {
                root.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                root.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            root.nineGridView.preview(context.getActivity(), item.imageUrlList)
        }
        // Because && binds tighter than ||, the strip shows when either both showBottomTime and a
        // non-empty publishTime hold, or isTop is non-null and needItemTop is set. For example,
        // showBottomTime false with isTop set and needItemTop true still shows it.
        root.llInclude.visibility = if (showBottomTime && !item.publishTime.isNullOrEmpty() || (item.isTop != null && needItemTop)) View.VISIBLE else View.GONE
        root.itemInclude.apply {
            // The time text is written even while the view is hidden by showBottomTime.
            tvTime.visibility = if (showBottomTime) View.VISIBLE else View.GONE
            tvTime.text = item.publishTime.formatTime()
            // 是否置顶
            tvTop.visibility = if (item.isTop() && needItemTop) View.VISIBLE else View.GONE
            tvTop.setTextColor(SkinTheme.colorPrimary())
        }
    }
}
