/*
 * A bottom popup that lists the comments on one piece of content and offers an input row that
 * opens a comment composer when commenting is allowed. onCreate creates a CommentManager, binds
 * the comment list to it and routes every refresh trigger to mCommentManager.refresh(). Those
 * triggers are the state layout's retry, pull-to-refresh, a successful post and a true
 * "comment_success" bus event. CommentManager reports results back through the
 * OnBindCommentListener callbacks, which switch the state layout between error, empty and content,
 * and stop the pull-to-refresh. The bus observer is registered in onCreate and removed again in
 * onDismiss.
 */
package com.welmenia.media.style.ui.dialog

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.BottomInputDialog.commentStyleLight
import com.welmenia.media.style.databinding.VideoDialogCommentLayoutBinding
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.widget.recycleview.VerticalScrollRecyclerView

@Suppress("EXPERIMENTAL_API_USAGE")
class BottomCommentDialog(
    private val activity: FragmentActivity,
    val contentId: String?,
    val contentTitle: String,
    val canComment: Boolean,
    val canLike: Boolean,
    val contentType: Int
) : BottomPopupView(activity), VerticalScrollRecyclerView.ScrollListener,
    CommentManager.OnBindCommentListener {

    /**
     * Created in onCreate with the popup's host window, so any use before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCommentManager: CommentManager

    private lateinit var binding: VideoDialogCommentLayoutBinding

    companion object {

        /**
         * 弹出评论列表对话框
         */
        @JvmName("showCommentOf") fun showComment(activity: FragmentActivity, contentId: String?, contentTitle: String, canComment: Boolean, canLike: Boolean, contentType: Int) = activity.showComment(contentId, contentTitle, canComment, canLike, contentType)

        fun FragmentActivity.showComment(
            contentId: String?,
            contentTitle: String,
            canComment: Boolean,
            canLike: Boolean,
            contentType: Int
        ) {
            val dialog =
                BottomCommentDialog(this, contentId, contentTitle, canComment, canLike, contentType)
            // Dragging is off, the popup is destroyed when dismissed, and it is not lifted when
            // the keyboard opens.
            XPopup.Builder(this)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(dialog)
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.video_dialog_comment_layout

    private var mCanComment = false

    /**
     * Reloads only on a true event, so a false event is ignored.
     */
    private val commentSuccessObserver = Observer<Boolean> {
        if (it) {
            mCommentManager.refresh()
        }
    }

    override fun onCreate() {
        super.onCreate()
        this.mCommentManager = CommentManager(activity, hostWindow)

        val binding =
            VideoDialogCommentLayoutBinding.bind(popupImplView)

        // Both the per-content flag and the global setting must allow commenting: canComment true
        // with the global setting false gives false, so the input text gets the disabled colour
        // and a tap only shows the cannot-comment toast.
        mCanComment = canComment && Configuration.getInstance().globalCanComment()

        binding.tvComment.setTypeface(binding.tvComment.typeface, Typeface.BOLD)

        binding.close.throttleClick {
            dismiss()
        }

        binding.tvInputComment.isCommentTextColor(mCanComment)

        binding.inputRoot.throttleClick {
            if (mCanComment) {
                commentStyleLight(activity, contentId, contentTitle, contentType) {
                    toast(R.string.txt_comment_success)
                    // Runs only after the composer reports success; points are credited for this
                    // contentId, and then the list is reloaded so the new comment shows.
                    IntegralManager().addIntegralComment(contentId)
                    mCommentManager.refresh()
                }
            } else {
                toast(R.string.txt_canot_comment)
            }

        }

        binding.comment.setScrollListener(this)

        mCommentManager.bindCommonView(binding.comment, contentId, mCanComment, contentType, canLike)

        mCommentManager.setOnBindCommentListener(this)

        // The list starts in the loading state until CommentManager reports a result, and retrying
        // from the error view reloads it.
        binding.stateLayoutDiscuss
            .onRefresh {
                mCommentManager.refresh()
            }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }

        // Observing with the activity as lifecycle owner; the observer is removed when the popup
        // is dismissed, which destroys it.
        LiveEventBus.get("comment_success", Boolean::class.javaObjectType).observe(activity, commentSuccessObserver)

        // Assigned last because the listener callbacks below read this field rather than the local
        // binding.
        this.binding = binding
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removes the same observer instance registered in onCreate.
        LiveEventBus.get("comment_success", Boolean::class.javaObjectType).removeObserver(commentSuccessObserver)
    }


    /**
     * 说明: 评论列表滚动变化时交给 CommentManager 处理
     */
    override fun scrollChanged() {
        mCommentManager.scrollChanged()
    }

    override fun onCommentError(e: Throwable) {
        binding.stateLayoutDiscuss.showError()
    }

    /**
     * Stops the pull-to-refresh indicator once CommentManager finishes a load.
     */
    override fun onCommentFinishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onCommentEmpty() {
        binding.stateLayoutDiscuss.showEmpty()
    }

    override fun onCommentContentView() {
        binding.stateLayoutDiscuss.showContent()
    }

}
