/*
 * Binds one comment row and a preview of its replies. The avatar, name and text are chosen by the
 * comment's AI type, then the time and IP line is filled in, and a review badge replaces the like
 * area for the viewer's own pending comment. Liking goes through a LikeHelper wired to a
 * LikeUpdateHelper. The reply button opens BottomInputDialog, whose success callback shows a
 * toast, posts "comment_success" on LiveEventBus and adds integral for the content.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem9Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.ReplyAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

/**
 * canComment and canLike gate the reply and like actions, contentType is passed on to the reply
 * dialog, and window, when given, is handed to LikeHelper in place of the hosting activity's
 * window.
 */
class NewsCommentProvider(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType: Int,
    val window: Window? = null
) : BaseBindingMultiItemProvider<CommentList, AppCommonItem9Binding>() {

    override fun onBind(binding: AppCommonItem9Binding, position: Int, item: CommentList?) {
        // Each branch of the when below assigns all three of these values exactly once, so any new
        // branch must set every one of them.
        val userHeaderImage: String?
        val userName: String?
        val content: SpannableStringBuilder


        when (item?.aiCommentType) {
            1 -> {
                userHeaderImage = item.userHeaderImage
                userName = item.userName
                // For AI type 1 the author's own avatar and name are kept, and the text is
                // prefixed with "@", the bot nickname and a space, coloured with the theme's
                // primary colour. If no bot config is loaded, the template yields "@null ".
                content =
                    SpanUtils().append("@${Configuration.instance.mConfigs?.aiBotUser?.nickName} ")
                        .setForegroundColor(SkinTheme.colorPrimary())
                        .append(item.content).create()
            }
            2 -> {
                // For AI type 2 the bot's avatar and nickname from the global configuration
                // replace the author's, and the AI label further down is made visible.
                userHeaderImage = Configuration.instance.mConfigs?.aiBotUser?.avatar
                userName = Configuration.instance.mConfigs?.aiBotUser?.nickName
                content = SpannableStringBuilder(item.content)
            }
            else -> {
                // A null item also lands here, which is why every field is read with a safe call.
                userHeaderImage = item?.userHeaderImage
                userName = item?.userName
                content = SpannableStringBuilder(item?.content)
            }
        }

        binding.apply {
            // 头像
            ivHead.loadImage(userHeaderImage, R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def)
            //昵称
            commentName.text = userName
            // Authorized authors get the color_E03131 colour, and everyone else gets
            // app_main_text_color_60.
            commentName.setTextColor(
                (if (item?.authorized == true) R.color.color_E03131 else R.color.app_main_text_color_60).toColorInt()
            )
            ivAiLabel.visibility = if (item?.aiCommentType == 2) View.VISIBLE else View.GONE
            //内容
            atlasMessage.text = content
            //时间 || ip地址
            tvCommentTime.text =
                if (!item?.createTime.formatTime().isNullOrBlank()
                ) "${item?.createTime.formatTime()} · IP${item?.attr}"
                else "IP ${item?.attr}"

            commentTvTop.visibility = if (item?.isTop == true) View.VISIBLE else View.GONE
            // The badge appears only when statusId is 1 and the commenter is the logged-in user,
            // and the like area is then hidden so the two never show together.
            commentStatus.visibility =
                if (item?.statusId == 1 && item.userId == UserSaved.userId) View.VISIBLE else View.GONE
            llLike.visibility = if (commentStatus.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            commentStatus.text = R.string.str_apply_state_review.toText()

            // The update helper is keyed by this comment's id and text, and LikeHelper uses the
            // constructor window or falls back to the activity's window.
            val helper =
                LikeUpdateHelper(context, item?.commentId, item?.content, 21)
            val helpers = LikeHelper(context, llLike,
                window ?: context?.getActivity()?.window
            )
            // The like icon and count start from the item's isLiked flag (false when it is null)
            // and its totalLike.
            helpers.initView(3, item?.isLiked ?: false, item?.totalLike?.toInt(),
                ivLike, tvLike, false)
            helpers.initEvent(canLike)
            helpers.setUpdateHelper(helper)

            tvCommentReply.isCommentTextColor(canComment)
            // A click does nothing when canComment is false, when the comment's statusId is not 2,
            // or when the view has no activity.
            tvCommentReply.throttleClick {
                if (!canComment)
                    return@throttleClick
                item?.takeIf { item.statusId == 2 }?.run {
                    it.context.getActivity()?.let {
                        // A topId of "0" means the comment is itself the top, so for example topId
                        // "0" with commentId "88" sends "88". Otherwise the existing topId is
                        // passed on unchanged.
                        val topId = if (item.topId != "0") item.topId else item.commentId
                        // The AI assistant is offered only when contentType is 1 and the bot is
                        // switched on in the configuration.
                        BottomInputDialog.reply(it,
                            item.contentId,
                            item.content,
                            contentType = contentType,
                            topId = topId,
                            parentId = item.commentId,
                            feedbackUserId = item.userId,
                            showAIAssistant = contentType == 1 && Configuration.instance.isAiBotOpen) {
                            ToastUtils.showShort(R.string.txt_success_reply.toText())
                            LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                            IntegralManager().addIntegralComment(item.contentId)
                        }
                    }
                }
            }

            // With no reply records the whole section is hidden. Otherwise a fresh ReplyAdapter is
            // created on every bind.
            if (item?.replyInfoCommentPage?.records.isNullOrEmpty()) {
                binding.liSub.visibility = View.GONE
            } else {
                val adapter = ReplyAdapter()
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
                liSub.visibility =
                    if (item?.replyInfoCommentPage?.records.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The "more" link shows only when the total exceeds 2, so a total of 5 shows it
                // and a total of 2 or a null page hides it.
                commentMore.visibility =
                    if (item?.replyInfoCommentPage?.total ?: 0 > 2) View.VISIBLE else View.GONE

                item?.replyInfoCommentPage?.run {
                    // The link text is reply_num_size formatted with the total, and the list
                    // receives records passed through takeCompat(2).
                    commentMore.text = context?.getString(R.string.reply_num_size, total.toString())
                    adapter.setList(records?.takeCompat(2))
                }

                //限制滑动冲突
                recyclerView.suppressLayout(true)
            }
        }
    }
}
