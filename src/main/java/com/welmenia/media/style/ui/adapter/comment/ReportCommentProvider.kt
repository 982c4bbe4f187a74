/*
 * Binds a comment row much like the news variant, but with no AI handling. The author's avatar,
 * name and plain text are always shown, LikeHelper is built without a window argument, and the
 * reply dialog is opened without passing showAIAssistant. The badge, the time and IP line, the
 * reply preview and the like wiring follow the same rules. A successful reply shows a toast, adds
 * integral for the content and posts "comment_success".
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem13Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.ReplyAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * canComment gates the reply button, canLike gates liking, and contentType is forwarded to the
 * reply dialog.
 */
class ReportCommentProvider(
        private val canComment: Boolean,
        private val canLike: Boolean,
        private val contentType: Int) : BaseBindingMultiItemProvider<CommentList, AppCommonItem13Binding>() {

  override fun onBind(binding: AppCommonItem13Binding, position: Int, item: CommentList?) {

    binding.apply {
      //头像
      ivHead.loadImage(
              item?.userHeaderImage,
              R.mipmap.pic_login_avatar_def,
              R.mipmap.pic_login_avatar_def)

      // 昵称
      commentName.text = item?.userName
      // Authorized authors are coloured color_E03131, and all others app_main_text_color_60.
      commentName.setTextColor(
              (if (item?.authorized == true)
                        R.color.color_E03131
                      else
                        R.color.app_main_text_color_60).toColorInt())
      //内容
      atlasMessage.text = item?.content
      //时间 || ip地址
      tvCommentTime.text =
              if (!item?.createTime.formatTime().isNullOrBlank()) "${item?.createTime.formatTime()} · IP${item?.attr}"
              else "IP ${item?.attr}"

      // Shown only for the logged-in user's own comment when its statusId is 1.
      commentStatus.visibility = if (item?.statusId == 1 && item.userId == UserSaved.userId) View.VISIBLE else View.GONE
      commentStatus.text = R.string.str_apply_state_review.toText()

      // The like area is hidden whenever the review badge is visible, so this line must run after
      // the badge visibility is set.
      llLike.visibility = if (commentStatus.visibility == View.VISIBLE) View.GONE else View.VISIBLE

      // An empty or missing reply page hides the section. Otherwise it is shown with a new
      // ReplyAdapter.
      if (item?.replyInfoCommentPage?.records.isNullOrEmpty()) {
        binding.liSub.visibility = View.GONE
      } else {
        liSub.visibility = View.VISIBLE
        val adapter = ReplyAdapter()
        //评论的评论
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // "More" appears only when the total is above 2, so a total of 3 shows it.
        commentMore.visibility =
                if (item?.replyInfoCommentPage!!.total > 2) View.VISIBLE else View.GONE

        // The link text formats reply_num_size with the total, and the list gets records passed
        // through takeCompat(2).
        item.replyInfoCommentPage!!.run {
          commentMore.text = context?.getString(R.string.reply_num_size, total.toString())
          adapter.setList(records?.takeCompat(2))
        }

        //限制滑动冲突
        recyclerView.suppressLayout(true)
      }

      tvCommentReply.isCommentTextColor(canComment)
      tvCommentReply.throttleClick {
        if (!canComment) return@throttleClick
        // topId "0" falls back to the comment's own id, so topId "0" with commentId "42" gives
        // "42". Any other value is kept.
        val topId = if (item?.topId != "0") item?.topId else item?.commentId
        val activity = it.context.getActivity()
        // The dialog opens only when an activity is found and statusId is 2, and otherwise the
        // click is silently ignored.
        if (activity != null && item?.statusId == 2) {
          BottomInputDialog.reply(activity,
                  item.contentId,
                  item.content,
                  contentType = contentType,
                  topId = topId,
                  parentId = item.commentId,
                  feedbackUserId = item.userId) {
            // In this callback integral is added before the event is posted.
            ToastUtils.showShort(R.string.txt_success_reply.toText())
            IntegralManager().addIntegralComment(item.contentId)
            LiveEventBus.get("comment_success", Boolean::class.java).post(true)
          }
        }
      }

      // Like state is initialised from isLiked (false when null) and totalLike, and clicks are
      // enabled according to canLike.
      val helper =
              LikeUpdateHelper(context, item?.commentId, item?.content, 21)
      LikeHelper(context, llLike).apply {
        initView(3, item?.isLiked ?: false, item?.totalLike?.toInt(), ivLike, tvLike, false)
        initEvent(canLike)
        setUpdateHelper(helper)
      }
    }
  }
}
