/*
 * Picks a row layout for each comment from its attachment list and registers four item providers
 * in init to render those rows. Every provider gets the activity, the adapter's data, the content
 * and publisher ids and the adapter itself, and the video one also gets the activity lifecycle.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.style.model.CommentList

class ApplyCommentAdapter(
    val activity: FragmentActivity,
    val contentId: String,
    publisherId: String
) :
    BaseProviderMultiAdapter<CommentList>() {
    companion object {
        const val VIDEO_TYPE = 1
        const val SINGLE_IMAGE_TYPE = 2
        const val NORMAL_TYPE = 3
        const val NINE_IMG_TYPE = 4
    }

    /**
     * Read by bindView: while false, the follow-up question button stays hidden.
     */
    var loadFinish = false

    init {
        addItemProvider(NinePicProvider(activity, data, contentId, publisherId, this))
        addItemProvider(NormalProvider(activity, data, contentId, publisherId, this))
        addItemProvider(
            VideoProvider(
                activity,
                data,
                contentId,
                publisherId,
                activity.lifecycle,
                this
            )
        )
        addItemProvider(SingleImageProvider(activity, data, contentId, publisherId, this))
    }

    /**
     * Video is checked first, so a reply whose first attachment has a videoUrl is VIDEO_TYPE even
     * when it has three attachments.
     */
    override fun getItemType(data: List<CommentList>, position: Int): Int {
        val item = data[position]
        item.questionReplyAnnexList?.firstOrNull()?.let {
            if (!it.videoUrl.isNullOrEmpty()) {
                return VIDEO_TYPE
            }
        }

        // One non-video attachment gives SINGLE_IMAGE_TYPE, while a null or empty list falls
        // through to NORMAL_TYPE.
        if (item.questionReplyAnnexList?.size == 1) {
            return SINGLE_IMAGE_TYPE
        }
        if (item.questionReplyAnnexList != null &&
            (item.questionReplyAnnexList?.size ?: 0) > 1
        ) {
            return NINE_IMG_TYPE
        }

        return NORMAL_TYPE
    }
}
