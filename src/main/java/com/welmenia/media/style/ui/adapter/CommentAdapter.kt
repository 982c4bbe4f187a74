/*
 * Multi-type comment list in which every row gets the same view type, taken from the constructor,
 * so a single registered provider binds all items.
 */
package com.welmenia.media.style.ui.adapter

import android.view.Window
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.comment.NewsCommentProvider
import com.welmenia.media.style.ui.adapter.comment.ReportCommentProvider
import com.welmenia.media.style.widget.mask.BaseBindingMenuMultiAdapter

class CommentAdapter(
    private val itemViewType: Int,
    canComment: Boolean,
    canLike: Boolean,
    contentType: Int,
    val window: Window? = null
): BaseBindingMenuMultiAdapter<CommentList>() {
    init {
        // Position and item are ignored; an itemViewType other than 1 or 3 matches neither
        // provider registered below.
        onItemViewType { _, _ ->
            itemViewType
        }
        addItemType(1, NewsCommentProvider(canComment, canLike, contentType, window))
        addItemType(3, ReportCommentProvider(canComment, canLike, contentType))
    }
}
