/*
 * Fills one comment row with the avatar and a default placeholder, the name, the text and the
 * formatted time. A review badge shows only on the viewer's own comment whose statusId is 1. When
 * records is given, it also decides whether to show a follow-up question button. Tapping that
 * button opens a reply dialog, and a successful reply is announced to the rest of the app.
 */
package com.welmenia.media.platform.ui.adapter

import android.view.View

import androidx.core.view.isGone

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

fun AppCommonItem20Binding.bindView(
    item: CommentList,
    records: List<CommentList>?,
    contentId: String,
    publisherId: String,
    adapter: ApplyCommentAdapter
) {
    ivHead.loadImage(item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    commentName.text = item.userName
    atlasMessage.text = item.content
    tvCommentTime.text = item.createTime.formatTime()
    //审核标志
    commentStatus.visibility =
        if (item.statusId == 1 && item.userId == UserSaved.getUserId()) View.VISIBLE else View.GONE
    // The badge text is set even when the badge is hidden.
    commentStatus.text = R.string.str_apply_state_review.toText()

    // When records is null, the question button is left untouched.
    records?.let { messageList ->

        val lastCommentId = messageList.last().commentId
        // Hidden if any check holds. For example, the publisher sees it on another user's comment
        // when that comment is the last record, loading has finished and synchronous apply is off.
        tvApplyQuestioning.isGone =
            Configuration.instance.isSynchronousApply ||
                    lastCommentId != item.commentId ||
                    item.userId == UserSaved.getUserId() || publisherId != UserSaved.getUserId() ||
                    !adapter.loadFinish
        tvApplyQuestioning.setTextColor(SkinTheme.colorPrimary())
        tvApplyQuestioning.throttleClick {
            // When no activity is behind the context, the tap does nothing.
            root.context.getActivity()?.let { activity ->
                BottomInputDialog.reply(activity, contentId, item.content, 4, null, null, null) {
                    ToastUtils.showShort(R.string.txt_success_ask.toText())
                    IntegralManager().addIntegralComment(contentId)
                    // Observers of the comment_success channel receive true after a reply
                    // succeeds.
                    LiveEventBus.get("comment_success", Boolean::class.java)
                        .post(true)
                }
            }
        }
    }
}
