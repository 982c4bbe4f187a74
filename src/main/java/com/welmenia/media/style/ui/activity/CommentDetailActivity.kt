/*
 * Shows a single comment with its replies: the comment fills the header and bottom bar, and its
 * replies fill a paged list with pull-to-refresh and load-more. onCreate forwards the comment and
 * content ids to CommentViewModel, then renders whatever its LiveData emits: each full result
 * rebuilds the header through initViews and replaces the reply list, and each load-more result
 * appends to it. Long-pressing the header or a reply opens a mask menu for block, shield, delete
 * and complain. Block, shield and delete go through a confirm dialog and a login check before
 * calling DefaultApi, in an order that varies between them. Two LiveEventBus channels keep the
 * list in sync with likes and new comments posted elsewhere.
 */
package com.welmenia.media.style.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommentDetailBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.CommentDetailAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.ui.viewmodels.CommentViewModel
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.mask.AdapterItemMaskHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.launch

@DetailsWhitelist
@PageWhitelist
class CommentDetailActivity : BaseActivity(R.layout.activity_comment_detail),
    AdapterItemMaskHelper.ItemMaskClickListener {
    /**
     * Binds to the first child of the content view, which the layout id passed to BaseActivity
     * puts there before onCreate runs; it throws if nothing has been set, and NONE is used because
     * it is only read on the main thread.
     */
    private val binding: ActivityCommentDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        ActivityCommentDetailBinding.bind(root)
    }

    private val viewModel: CommentViewModel by viewModels()

    @JvmField
    var commentId: String? = null //评论id
    @JvmField
    var jumpContentId: String? = null  //主体内容id

    var mCommentAdapter: CommentDetailAdapter? = null
    private lateinit var helper: QuickAdapterHelper
    /**
     * Read when the adapter is built and on each header render, and also checked again at tap time
     * before a reply opens.
     */
    @JvmField
    var canComment = false
    @JvmField
    var canLike = true
    private var mMaskHelper: AdapterItemMaskHelper<CommentList>? = null
    /**
     * Latest header comment, handed to the mask helper when the header is long-pressed.
     */
    private var mCurrentModel: CommentList? = null
    @JvmField
    var contentType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, com.welmenia.media.style.R.string.str_comment_detail)

        viewModel.commentId = commentId
        viewModel.contentId = jumpContentId

        // Reloading from the error or empty state and pulling to refresh both restart from the
        // first page through viewModel.refresh.
        binding.stateLayout
            .onRefresh {
                viewModel.refresh()
            }
            .showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // These observers are registered before helper and the adapter exist, which works because
        // LiveData only delivers once the activity is at least started, after onCreate has
        // finished.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        // A full result always re-renders the header, and replaces the reply list only when it has
        // records; otherwise the reply area shows its own empty state while the header stays
        // visible.
        viewModel.resultLiveData.observe(this) {
            mCurrentModel = it
            binding.stateLayout.showContent()
            initViews(it)
            if (!it.replyInfoCommentPage?.records.isNullOrEmpty()) {
                binding.stateLayoutDiscuss.showContent()
                mCommentAdapter?.submitList(it.replyInfoCommentPage?.records)
            } else {
                binding.stateLayoutDiscuss.showEmpty()
            }

        }

        viewModel.loadMoreLiveData.observe(this) {
            mCommentAdapter?.addAll(it.replyInfoCommentPage?.records ?: listOf())
        }
        viewModel.loadStateLiveData.observe(this) {
            helper.trailingLoadState = it
        }

        // canComment, canLike and contentType are copied into the adapter here, so changing them
        // afterwards does not affect rows already bound.
        mCommentAdapter = CommentDetailAdapter(canComment, canLike, contentType)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        // Load-more and retry both go to the view model; the last argument is evaluated only once,
        // while the helper is built.
        val config = QuickAdapterHelper.Builder(mCommentAdapter!!)
            .setCustomTrailingLoadStateAdapter(
                { viewModel.loadMore() },
                { viewModel.refresh() },
                !binding.refreshLayout.isRefreshing
            )
            .build()
        helper = config
        // With preloadSize 1 the next page is requested when the list is within one item of its
        // end.
        helper.trailingLoadStateAdapter?.let {
            it.preloadSize = 1
        }
        binding.recycleView.adapter = helper.adapter
        mCommentAdapter?.setMaskItemListener(this)
        // Tapping any row closes an open mask menu instead of acting on the row.
        mCommentAdapter?.setOnDebouncedItemClick() { _, _, _ ->
            mCommentAdapter?.maskDismiss()
        }
        // A like made on another screen is applied to every reply whose commentId equals the
        // event's contentId, redrawing each one; the loop runs only when at least one row matches.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this) {
            mCommentAdapter?.items?.firstOrNull { m -> m.commentId == it.contentId }
                ?.let { model ->
                    mCommentAdapter?.items?.forEachIndexed { index, commentItem ->
                        if (commentItem.commentId == it.contentId) {
                            commentItem.isLiked = it.isLike
                            commentItem.totalLike = it.likeCount
                            mCommentAdapter?.notifyItemChanged(index)
                        }
                    }
                }
        }
        // A comment posted elsewhere reloads the whole page so the new reply appears; false values
        // are ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                viewModel.refresh()
            }
        }

        // Keeps the existing typeface family and only adds bold.
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface,Typeface.BOLD)
    }

    /**
     * Called on every full result, so the mask helper, long-press handler and bottom bar are
     * rebuilt on each refresh and always act on the latest data.
     */
    private fun initViews(data: CommentList) {
        mMaskHelper = AdapterItemMaskHelper(this)
        mMaskHelper?.setMaskItemListener(this)
        binding.frTop.onLongClick { view ->
            mMaskHelper?.show(view as FrameLayout, mCurrentModel, -1)
        }
        // The header menu acts on data, the header comment, rather than on an adapter position.
        mMaskHelper?.setMaskItemListener(object : AdapterItemMaskHelper.SimpleItemMaskClickListener() {
            override fun onBlack(view: View, position: Int) {
                val activity = this@CommentDetailActivity
                // The confirm dialog shows first and the login check runs after it; nothing is
                // sent when the comment has no userId, and the success callback is empty.
                DialogManager.showMessageDialog(this@CommentDetailActivity,
                    toText(R.string.txt_block_user),
                    onConfirm = {
                        withLogin(activity) {
                            activity.lifecycleScope.launch {
                                data.userId?.let { userId ->
                                    DefaultApi.saveUserBlacklist(userId = userId) {}
                                }
                            }
                        }
                    })
            }

            override fun onShield(view: View, position: Int) {
                val activity = this@CommentDetailActivity
                DialogManager.showMessageDialog(this@CommentDetailActivity,
                    toText(R.string.txt_shield_user),
                    onConfirm = {
                        withLogin(activity) {
                            activity.lifecycleScope.launch {
                                data.userId?.let { userId ->
                                    DefaultApi.saveUserShieldlist(userId = userId) {}
                                }
                            }
                        }
                    })
            }

            // Delete checks login before showing the dialog; success closes the page because the
            // comment it shows no longer exists.
            override fun onDelete(view: View, position: Int) {
                val activity = this@CommentDetailActivity
                withLogin(activity) {
                        DialogManager.showMessageDialog(this@CommentDetailActivity,
                            toText(R.string.txt_delete_conment),
                            onConfirm = {
                                activity.lifecycleScope.launch {
                                    DefaultApi.deleteComment(data.commentId) {
                                        toast(R.string.txt_delete_success)
                                        activity.finish()
                                    }
                                }
                            })
                }
            }

            override fun onComplain(view: View, position: Int) {
                withLogin(this@CommentDetailActivity) {
                    startCenterUserFeedBack { }
                }
            }
        })
        // Type 1 prefixes the content with the bot's nickname in the theme color, type 2 shows the
        // bot's avatar and nickname instead of the author's, and every other value shows the
        // author as is.
        val (avatar, nickName, contentSpan) = when (data.aiCommentType) {
            1 -> {
                // 评论中@了AI机器人
                Triple(
                    data.userHeaderImage,
                    data.userName,
                    SpanUtils().append("@${Configuration.instance.mConfigs?.aiBotUser?.nickName} ")
                        .setForegroundColor(SkinTheme.colorPrimary())
                        .append(data.content).create()
                )
            }

            2 -> {
                Triple(
                    Configuration.instance.mConfigs?.aiBotUser?.avatar,
                    Configuration.instance.mConfigs?.aiBotUser?.nickName,
                    SpannableStringBuilder(data.content)
                )
            }

            else -> {
                Triple(
                    data.userHeaderImage,
                    data.userName,
                    SpannableStringBuilder(data.content),
                )
            }
        }
        binding.commentName.text = nickName
        binding.tvCommentReply.isCommentTextColor(canComment)
        binding.tvCommentReply.throttleClick {
            if (canComment) {
                reply(data)
            }
        }
        binding.ivHead.loadImage(
            avatar,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        // Content hidden when empty, though contentSpan is still assigned.
        binding.tvContent.visibility =
            if (data.content.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvContent.text = contentSpan
        // When formatTime gives a blank string only the IP part is shown; otherwise time and IP
        // are joined with a middle dot, with no space after IP.
        binding.tvCommentTime.text = if (data.createTime.formatTime().isNullOrBlank()) {
            "IP ${data.attr}"
        } else {
            "${data.createTime.formatTime()} · IP${data.attr}"
        }

        binding.commentTvTop.isVisible = data.isTop
        // The AI label follows the same type 2 check that swaps in the bot's avatar.
        binding.ivAiLabel.isVisible = data.aiCommentType == 2
        initBottomToolView(data)
    }

    private fun initBottomToolView(data: CommentList) {
        val bottomToolViewHelper = BottomToolViewHelper(
            this@CommentDetailActivity, data.commentId, data.content, 21
        )
        binding.bottomView.setBottomToolViewHelper(bottomToolViewHelper)

        // A null totalLike shows as 0 likes.
        binding.bottomView.setLikeStatus(
            data.isLiked,
            data.totalLike?.toInt() ?: 0,
            canLike
        )
        binding.bottomView.setCommentStatus(canComment)
        // Unlike the reply text above, this input action does not check canComment here;
        // setCommentStatus is what passes that flag to the bottom bar.
        binding.bottomView.initClickEvent(inputAction = {
            reply(data)
        })
    }

    private fun reply(item: CommentList) {
        // Replies attach to the thread's top comment when there is one: topId "t1" gives "t1",
        // while topId "" or "0" falls back to the comment's own commentId.
        val id = if (item.topId.isNotEmpty() && item.topId != "0") item.topId else item.commentId
        BottomInputDialog.reply(
            this,
            item.contentId,
            item.content,
            contentType,
            id,
            item.commentId,
            item.userId,
            contentType == 1 && Configuration.instance.isAiBotOpen
        ) {
            // On a successful reply: toast, credit integral points for the content, then reload
            // the page.
            toast(R.string.txt_success_reply)
            IntegralManager().addIntegralComment(item.contentId)
            viewModel.refresh()
        }
    }

    /**
     * Adapter rows use these activity-level handlers; the row is read when the menu item is
     * tapped, and the request runs only if that row has a userId.
     */
    override fun onBlack(view: View, position: Int) {
        val list = mCommentAdapter?.getItem(position)
        DialogManager.showMessageDialog(this@CommentDetailActivity,
            toText(R.string.txt_block_user),
            onConfirm = {
                withLogin(this@CommentDetailActivity) {
                    list?.userId?.let { userId ->
                        lifecycleScope.launch {
                            DefaultApi.saveUserBlacklist(userId = userId) {
                                // Header menus pass -1, so the row is removed only for a real list
                                // position after the server call succeeds.
                                if (position >= 0) {
                                    mCommentAdapter?.removeAt(position)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Same flow as onBlack, calling the shield endpoint instead.
     */
    override fun onShield(view: View, position: Int) {
        val list = mCommentAdapter?.getItem(position)
        DialogManager.showMessageDialog(this@CommentDetailActivity,
            toText(R.string.txt_shield_user),
            onConfirm = {
                withLogin(this@CommentDetailActivity) {
                    list?.userId?.let { userId ->
                        lifecycleScope.launch {
                            DefaultApi.saveUserShieldlist(userId = userId) {
                                if (position >= 0) {
                                    mCommentAdapter?.removeAt(position)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Login is checked before the dialog, and a null row sends a null commentId to deleteComment.
     */
    override fun onDelete(view: View, position: Int) {
        val list = mCommentAdapter?.getItem(position)
        withLogin(this@CommentDetailActivity) {
            DialogManager.showMessageDialog(this@CommentDetailActivity,
                toText(R.string.txt_delete_conment),
                onConfirm = {
                    lifecycleScope.launch {
                        DefaultApi.deleteComment(list?.commentId) {
                            toast(R.string.txt_delete_success)
                            if (position > -1) {
                                mCommentAdapter?.removeAt(position)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Complain ignores the row and, once logged in, opens the user feedback page.
     */
    override fun onComplain(view: View, position: Int) {
        withLogin(this@CommentDetailActivity) {
            startCenterUserFeedBack { }
        }
    }

}
