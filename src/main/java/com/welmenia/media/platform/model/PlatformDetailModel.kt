/*
 * Holds one platform post and derives display values from its raw string and int flags. It keeps
 * the expand state for ExpandableStatusFix in a private field. Computed properties turn flags into
 * booleans, accessories into picture URLs, and video, accessory count and orientation into a
 * numeric item type.
 */
package com.welmenia.media.platform.model

import com.welmenia.media.basiclib.R
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.Accessory
import com.welmenia.media.style.model.CommentList

class PlatformDetailModel(
    var isLike: Boolean,
    var likeCount: String?, //点赞数
    val accessoryList: List<Accessory>?,
    val commentCount: String?,
    val commentList: List<CommentList>?,
    val content: String?,
    val createTime: String?,
    val groupName: String?,
    val handleStatus: String?,
    val id: String,
    val isAnonymous: String?,
    val location: String?,
    val phone: String?,
    val title: String?,
    val type: String?,
    val userId: String,
    val userName: String?,
    val userScore: String?, //负面信用分
    val videoLength: String?,
    val videoUrl: String?,
    val shotImageUrl: String?, //视频截图
    val groupId: String?,
    val horizontalOrVertical: String?, //1横图,2竖图,
    val isComment: Int,//是否可以评论,1:可以,2:不可以
    val label: String?,
    val labelId: String?,
    val userHeaderImage: String?,
    val shareInfo: ShareInfo?,
    val showStatus: Int,
    val attribution: String?, //归属地
    val canLike: Int?,//1: 可以, 0：不可以
    val tags: List<String>?,
    var lastItem: Boolean = false,
    var firstItem: Boolean = false
) : ExpandableStatusFix {

    data class ShareInfo(
        val shareTitle: String?,
        val shareDescription: String?,
        val shareUrl: String?,
        val shareImageUrl: String?
    )

    /**
     * Stays null until setStatus is called, and getStatus reports STATUS_EXPAND while it is null.
     */
    private var mStatus: StatusType? = null

    override fun setStatus(newStatus: StatusType?) {
        mStatus = newStatus
    }

    override fun getStatus(): StatusType {
        return mStatus ?: StatusType.STATUS_EXPAND
    }

    val anonymous get() = isAnonymous == "1"

    val isCanComment get() = isComment == 1

    /**
     * A null canLike counts as allowed. Only an explicit 0 blocks liking, so a value such as 2
     * also allows it.
     */
    val isCanLike: Boolean get() {
        return canLike == null || canLike != 0
    }


    val pictures: List<String> get() {

        return accessoryList?.map {
            it.url()
        } ?: emptyList()
    }

    val attr: String get() {
        // Falls back to the localized unknown text only when attribution is null; an empty string
        // is returned as is.
        return attribution ?: R.string.str_unknown_text.toText()
    }

    /**
     * Reverses the server codes: "1" gives 2 and "2" gives 1. Any other value, including null,
     * gives 2, the same as "1".
     */
    val platformThumbDisplayMode: Int get() {
        //1横图,2竖图,
        return when (horizontalOrVertical) {
            "1" -> {
                2
            }
            "2" -> {
                1
            }
            else -> {
                2
            }
        }
    }

    /**
     * Checks run in order. A non-empty videoUrl gives 1 even when accessories exist. One accessory
     * gives 2 when the mode is 2 and 3 when it is 1. More than one gives 5, and none gives 4. For
     * example, horizontalOrVertical "2" with one accessory and no video gives mode 1 and so item
     * type 3.
     */
    val itemType: Int get() {

        if (videoUrl.isNullOrEmpty().not()) {
            return 1
        }

        if (accessoryList.isNullOrEmpty().not() && accessoryList!!.size == 1 &&
            platformThumbDisplayMode == 2
        ) {
            return 2
        }
        if (accessoryList.isNullOrEmpty().not() && accessoryList!!.size == 1 &&
            platformThumbDisplayMode == 1
        ) {
            return 3
        }
        if (accessoryList.isNullOrEmpty().not() && accessoryList!!.size > 1) {
            return 5
        }
        return 4
    }
}
