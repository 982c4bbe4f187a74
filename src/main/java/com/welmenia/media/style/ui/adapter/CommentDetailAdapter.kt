/*
 * Binds one comment row by choosing the avatar, name and body from the item's AI comment type,
 * then setting the author colour, time and IP line, pinned and AI labels, review status, like
 * control, reply action and an optional quoted-source block. Tapping reply opens the reply dialog
 * only for a comment with statusId 2. After a successful reply it shows a toast, adds points and
 * posts a comment_success event. The quoted-source text comes from buildFeedbackText, which
 * colours the name and separator, puts a scaled AI image over an inserted space and adds the bot
 * nickname prefix for AI questions.
 */
package com.welmenia.media.style.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem19Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.mask.BaseBindingMenuAdapter
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

class CommentDetailAdapter(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType:Int
) : BaseBindingMenuAdapter<CommentList, AppCommonItem19Binding>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(binding: AppCommonItem19Binding, position: Int, item: CommentList?) {
        val headerUrl:String?
        val commentName:String?
        val content: SpannableStringBuilder
        // Type 1 keeps the user's avatar and name but prefixes the body with the bot nickname in
        // the primary colour. Type 2 swaps in the bot's avatar and name. Any other type, or a null
        // item, uses the user fields unchanged.
        when {
            item?.aiCommentType == 1 -> {
                headerUrl=item.userHeaderImage
                commentName=item.userName

                content = SpanUtils()
                    .append("@${Configuration.instance.mConfigs?.aiBotUser?.nickName} ")
                    .setForegroundColor(SkinTheme.colorPrimary())
                    .append(item.content)
                    .create()
            }

            item?.aiCommentType == 2 -> {
                headerUrl=Configuration.instance.mConfigs?.aiBotUser?.avatar
                commentName=Configuration.instance.mConfigs?.aiBotUser?.nickName
                content = SpannableStringBuilder(item.content)
            }

            else -> {
                headerUrl=item?.userHeaderImage
                commentName=item?.userName
                content = SpannableStringBuilder(item?.content)
            }
        }
       binding.ivHead.loadImage(headerUrl,R.mipmap.pic_login_avatar_def,R.mipmap.pic_login_avatar_def)
       binding.commentName.text=commentName
       binding.commentName.setTextColor(
           if (item?.authorized==true)
               R.color.color_E03131.toColorInt() else R.color.app_main_text_color_60.toColorInt()
       )
       binding.atlasMessage.text=content
       // Only the IP attribute is shown when the formatted time is null or blank; otherwise the
       // time comes first, separated by a dot.
       binding.tvCommentTime.text=
           if (item?.createTime.formatTime().isNullOrBlank()) {
               "IP ${item?.attr}"
           } else {
               "${item?.createTime.formatTime()} · IP${item?.attr}"
           }
       binding.commentTvTop.visibility=if (item?.isTop==true) VISIBLE else GONE
        binding.ivAiLabel.visibility = if (item?.aiCommentType != null && item?.aiCommentType == 2) VISIBLE else GONE
        // The review label appears only on the current user's own comments whose statusId is 1.
        binding.commentStatus.visibility=if (item?.statusId==1&&item?.userId==UserSaved.getUserId()) VISIBLE else GONE
       binding.commentStatus.text = R.string.str_apply_state_review.toText()
       // The like area is hidden whenever the review label is visible, so a comment in that state
       // shows no like control.
       binding.llLike.visibility=if (binding.commentStatus.visibility == VISIBLE) GONE else VISIBLE
        //点赞
        val likeUpdateHelper = LikeUpdateHelper(context, item?.commentId, item?.content, 21)
        LikeHelper(context, binding.llLike).apply {
            // Starts from the item's liked flag and like count, treating a missing flag as not
            // liked.
            initView(3, item?.isLiked ?: false, item?.totalLike?.toInt(), binding.ivLike, binding.tvLike,false)
            initEvent(canLike)
            setUpdateHelper(likeUpdateHelper)
        }
        //评论 回復
        binding.tvCommentReply.isCommentTextColor(canComment)
        binding.tvCommentReply.throttleClick {
            if (canComment){
                // Replies attach to the thread root, with topId "0" meaning the comment is itself
                // the root. For example, topId "0" and commentId "55" give root "55", while topId
                // "12" stays "12".
                val topId = if (item?.topId != "0") item?.topId else item?.commentId
                val activity = it.context.activity
                // Taps on comments whose statusId is not 2, or whose view has no resolvable
                // activity, are ignored.
                if (activity != null && item != null && item.statusId == 2) {
                    // The AI assistant option is offered only for contentType 1 with the bot
                    // enabled in configuration; the trailing lambda runs once the reply succeeds.
                    BottomInputDialog.reply(
                        activity,
                        item.contentId,
                        item.content,
                        contentType,
                        topId,
                        item.commentId,
                        item.userId,
                        showAIAssistant = contentType == 1 && Configuration.instance.isAiBotOpen
                    ) {
                        ToastUtils.showShort(R.string.txt_success_reply.toText())
                        //增加积分
                        IntegralManager().addIntegralComment(item.contentId)
                        // Tells observers of the comment_success channel that a reply was posted.
                        LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                    }
                }
            }
        }
         // There are three outcomes. A comment that is not a reply to feedback hides the block. A
         // missing source shows the str_not_showing text. An existing source shows the built text,
         // unless that text is null or empty, in which case the block is hidden.
         if (item?.isReplySourceIsFeedbackFlag == true){
            if (item.isFeedbackSourceIsExist){
                val feedbackText = item.feedbackSourceCommentInfo
                if (feedbackText.isNullOrEmpty()){
                    binding.liFeedback.visibility= GONE
                }else{
                    binding.tvFeedback.text=buildFeedbackText(item)
                    binding.liFeedback.visibility= VISIBLE
                }
            }else{
                binding.tvFeedback.setText(R.string.str_not_showing)
                binding.liFeedback.visibility= VISIBLE
            }
        }else{
            binding.liFeedback.visibility= GONE
        }
    }

    /**
     * Builds "name：content" with the name and separator in one colour. For an AI source, a space
     * is inserted after the name and covered by the label image. For example, the name "Bot" gives
     * "Bot ：…", with the image span over index 3 only.
     */
    private fun buildFeedbackText(item: CommentList): CharSequence {
        val isAiComment = item.feedbackAiCommentType == 2
        val result = SpannableStringBuilder()
        result.append(item.feedbackUserName)
        // nameEnd is taken before the space is appended, so the image span lands exactly on that
        // inserted character and not on the separator.
        val nameEnd = result.length
        if (isAiComment) {
            // placeholder character that the AI label image replaces
            result.append(" ")
        }
        result.append(NAME_SEPARATOR)
        val contentStart = result.length
        result.append(buildFeedbackContent(item))

        // The colour runs from 0 up to contentStart, covering the name, the placeholder and the
        // separator, and leaves the content's own prefix colour untouched.
        result.setSpan(
            ForegroundColorSpan(feedbackNameColor(item)),
            0,
            contentStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isAiComment) {
            result.setSpan(
                aiLabelSpan(),
                nameEnd,
                nameEnd + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return result
    }

    /**
     * Only feedback AI type 1 gets the coloured bot-nickname prefix. Any other value returns the
     * raw text, with null turned into an empty string.
     */
    private fun buildFeedbackContent(item: CommentList): CharSequence {
        if (item.feedbackAiCommentType != 1) {
            return item.feedbackSourceCommentInfo ?: ""
        }
        return SpanUtils()
            .append(aiQuestionPrefix())
            .setForegroundColor(SkinTheme.colorPrimary())
            .append(item.feedbackSourceCommentInfo ?: "")
            .create()!!
    }

    private fun aiQuestionPrefix(): String {
        return "@${Configuration.instance.mConfigs?.aiBotUser?.nickName} "
    }

    /**
     * Authorized source authors get color_E03131; everyone else gets app_main_text_color_60,
     * matching the main comment name colour.
     */
    private fun feedbackNameColor(item: CommentList): Int {
        return if (item.isFeedbackUserIsAuthorized) {
            R.color.color_E03131.toColorInt()
        } else {
            R.color.app_main_text_color_60.toColorInt()
        }
    }

    /**
     * Each call makes a new drawable and span. Bounds must be set before the ImageSpan draws; for
     * example, a 40×20 drawable is drawn at 36×18 and sits on the text baseline.
     */
    private fun aiLabelSpan(): ImageSpan {
        val drawable: Drawable = R.mipmap.label_ai.toDrawableNotNull()
        // shrink the label to 90% of its intrinsic size
        drawable.setBounds(
            0,
            0,
            (drawable.intrinsicWidth * 0.9).toInt(),
            (drawable.intrinsicHeight * 0.9).toInt()
        )
        return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }

    private companion object {
        /**
         * Full-width colon placed between the author name and the content.
         */
        const val NAME_SEPARATOR = "："
    }
}
