/*
 * Shows an album's details and its paged track list, and lets the user play, order, collect,
 * share, comment on and like the album. initView sets up the controls and starts the detail
 * request. observeData turns the ViewModel's states into UI changes. A successful detail result
 * calls setData, which fills the header, wires the interaction buttons and only then calls refresh
 * to load the first page of tracks. rootStateLayout follows the detail request (LOAD_ONE) and
 * stateLayout follows the track list (LOAD_TWO). Paging is driven by viewModel.currentPage: page 1
 * replaces the list, and any later page is appended.
 */
package com.welmenia.media.music.ui.activity

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadGlideOfTarget
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityAlbumBinding
import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.music.model.ListState
import com.welmenia.media.music.model.LoadingState
import com.welmenia.media.music.model.ResultStatus
import com.welmenia.media.music.ui.adapter.AlbumAdapter
import com.welmenia.media.music.viewmodels.AlbumViewModel
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.IntroductionDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.global.Configuration

import jp.wasabeef.blurry.Blurry

import kotlinx.coroutines.launch

/**
 * Single screen whose state lives in AlbumViewModel. The activity only mirrors that state into
 * views and forwards clicks.
 */
@PageWhitelist
class AlbumActivity : BaseActivity(R.layout.music_activity_album) {

    private val binding: MusicActivityAlbumBinding by viewBinding()
    private val viewModel: AlbumViewModel by viewModels()
    private val mAdapter: AlbumAdapter by lazy { AlbumAdapter() }
    /**
     * Public, nullable field that can be set from outside before onCreate. initView copies it into
     * viewModel.id, using an empty string when it is null.
     */
    @JvmField
    var id: String? = null

    /**
     * observeData runs before initView, so the observers and the flow collector exist before
     * firstAndRetry starts the detail request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        observeData()
        initView()

    }

    private fun initView() {
        // 1 is the ascending order, and orderStatus shows the ascending label for it. postValue
        // delivers the value to the order observer asynchronously, on the main thread.
        viewModel.order.postValue(1)//默认正序
        viewModel.id = id ?: ""
        // The block loads the album detail, first on entry and again on retry. A successful
        // ResultStatus then runs setData.
        binding.rootStateLayout.firstAndRetry {
            viewModel.getAlbumDetail()
        }

        // Flips the order, then reloads the list so the rows follow the new order. The order
        // observer updates this label.
        binding.tvOrder.throttleClick {
            viewModel.changeOrder()
            viewModel.refresh()
        }

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.divider {
            setDrawable(R.drawable.divider_line_bg)
            setMargin(16, 16)

        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadmore()
        }
        // Plays one track. jumpId is the track's own id, and playAlbumListAll is false.
        mAdapter.setOnDebouncedItemClick { _, _, position ->
            mAdapter.getItem(position)?.let {
                startPlayMusic {
                    this.withString("jumpId", it.id)
                    this.withBoolean("playAlbumListAll", false)
                }
            }
        }
        // Stays disabled until a successful first page with at least one item arrives in the
        // ListState branch.
        binding.llPlayAll.isEnabled = false
        binding.tvPlayAllText.setTypeface(binding.tvPlayAllText.typeface, Typeface.BOLD)
        // Tints the icon with the current skin's primary color before showing it.
        R.mipmap.icon_play_all.toDrawable()?.run {
            setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
            binding.ivPlayAll.loadImage(this)
        }
        binding.llPlayAll.drawableBackground(alpha = 0.08f)
        // Plays the whole album. jumpId is the album id here, and the current order is passed on,
        // falling back to 1 when it is unset.
        binding.llPlayAll.throttleClick {
            startPlayMusic {
                this.withString("jumpId", viewModel.id)
                this.withBoolean("playAlbumListAll", true)
                this.withInt("playAlbumListOrder", viewModel.order.value ?: 1)
            }
        }
    }

    /**
     * Runs on every successful ResultStatus. It reads the nullable viewModel.detailModel
     * throughout, so missing fields show placeholders or defaults. The 34 passed here is the same
     * type code given below to the collect, share, comment and like calls.
     */
    private fun setData() {
        lifecycleScope.launch {
            viewModel.addReadCount(viewModel.id, 34)
        }
        binding.ivCover.loadImage(
            viewModel.detailModel?.albumImage,
            placeholderId = R.mipmap.pic_placeholder_avatar,
            errorId = R.mipmap.pic_placeholder_avatar
        )
        //模糊背景
        binding.ivTopCover.loadGlideOfTarget(
            viewModel.detailModel?.albumImage.orEmpty(),
            onLoadStarted = { resource ->
                binding.ivTopCover.setImageDrawable(R.color.color_black_68.toColorDrawable())
            },
            onLoadFailed = {
                binding.ivTopCover.setImageDrawable(R.color.color_black_68.toColorDrawable())
            },
            setResource = { resource ->
                if (resource != null) {
                    // Blurry with sampling(10) shrinks the bitmap by that factor before blurring
                    // it, which keeps the blur cheap. On load start, load failure or a null
                    // resource, a translucent black color is shown instead.
                    Blurry.with(this).sampling(10).from(resource).into(binding.ivTopCover)
                } else {
                    binding.ivTopCover.setImageDrawable(R.color.color_black_68.toColorDrawable())
                }
            })
     
        binding.tvAlbumName.run {
            text = viewModel.detailModel?.name
            setTypeface(this.typeface, Typeface.BOLD)
        }
        // A group album shows the group's image, with a default avatar as placeholder and error
        // image. Any other album shows a fixed author icon.
        if (viewModel.detailModel?.isGroup == true) {
            binding.ivAuthor.loadImage(
                viewModel.detailModel?.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def,
            )
        } else {
            binding.ivAuthor.loadImage(
                R.mipmap.icon_com_author,
            )
        }
        binding.tvAuthor.text = viewModel.detailModel?.authorName
        // The avatar and the name both call mediaClick, which does nothing unless the album is a
        // group album.
        binding.ivAuthor.throttleClick {
            //跳转账号
            mediaClick()
        }
        binding.tvAuthor.throttleClick {
            //跳转账号
            mediaClick()
        }
        // Shows the track count in parentheses, for example 12 becomes "(12)".
        binding.tvPlayAll.text = "(${viewModel.detailModel?.albumContentNum.toString()})"
        binding.tvIntroduction.run {
            setContent(viewModel.detailModel?.introduction)
            spannableViewColor()
            spannableViewClicked()
            setExpandTextColor(R.color.white.toColorInt())
            // The listener does not expand the text in place. It opens IntroductionDialog with the
            // full introduction, or with an empty string when there is none.
            setExpandOrContractClickListener({ _ ->
                IntroductionDialog.showDialog(
                    this@AlbumActivity,
                    R.string.music_album_introduction.toText(),
                    viewModel.detailModel?.introduction ?: ""
                )
            }, false)
        }

        // A null collected state is drawn as not collected (see buildCollect).
        buildCollect(viewModel.detailModel?.isCollected)
        binding.collect.throttleClick {
            // Requires login first. The commit receives the current collected state. Its callback
            // stores the new state in the interactive status and redraws the button, so the next
            // click sends the updated value.
            withLogin(this@AlbumActivity) {
                CollectHelper().withParams(viewModel.id, viewModel.detailModel?.name ?: "", 34)
                    .commit(this@AlbumActivity, this@AlbumActivity, viewModel.detailModel?.isCollected == true) {
                        viewModel.detailModel?.interactiveModel?.status?.setIsCollected(it)
                        buildCollect(it)
                    }
            }
        }

        binding.share.viewBuild(text = R.string.share.toText())
        binding.share.throttleClick {
            shareContent(
                this@AlbumActivity,
                viewModel.id,
                34,
                ShareModel(
                    viewModel.detailModel?.shareUrl,
                    viewModel.detailModel?.shareTitle,
                    viewModel.detailModel?.shareImageUrl,
                    viewModel.detailModel?.shareDescription
                )
            )
        }

        //热评
        val content = (viewModel.detailModel?.interactiveModel?.statistics?.commentCount?.toString()).formatNumberHandle().let {
            // When the formatted comment count comes back empty, the plain comment label is shown
            // instead of a number.
            if (it.isEmpty()) {
                R.string.txt_comment.toText()
            } else {
                it
            }
        }
        binding.comment.viewBuild(text = content)
        binding.comment.throttleClick {
            // Does nothing until the detail is loaded. Comments are opened for the album's own id
            // and name.
            viewModel.detailModel?.run {
                BottomCommentDialog.showComment(
                    this@AlbumActivity,
                    this.id,
                    this.name ?: "",
                    true, true, 34
                )
            }
        }
        //点赞
        val updateHelper = LikeUpdateHelper(
            this,
            viewModel.id, viewModel.detailModel?.name, 34
        )
        // Seeds the like button with the current like state and count. initEvent gets false when
        // the detail is missing. updateHelper is attached afterwards.
        val likeHelper = LikeHelper(this, binding.like)
        likeHelper.initView(
            14,
            viewModel.detailModel?.interactiveModel?.status?.isLike(),
            viewModel.detailModel?.interactiveModel?.statistics?.likeCount,
            binding.like.getInteractionImage(), binding.like.getInteractionText(), true, true)
        likeHelper.initEvent(viewModel.detailModel != null)
        likeHelper.setUpdateHelper(updateHelper)
        // The track list is first requested here, after the header is filled, so the tracks load
        // only once the detail has loaded successfully.
        viewModel.refresh()

    }


    /**
     * takeIf drops albums that are not groups, so only a group album opens the details page, using
     * its group id and group name.
     */
    private fun mediaClick() {
        viewModel.detailModel?.takeIf { it.isGroup }?.run {
            startDetails(
                this@AlbumActivity,
                "2",
                "24",
                viewModel.detailModel?.groupId,
                jumpTitle = viewModel.detailModel?.groupName
            )
        }
    }

    private fun observeData() {
        viewModel.order.observe(this) {
            orderStatus(it)
        }

        // true marks the footer as having no more data. false resets it, so load-more works again
        // after a refresh.
        viewModel.noMoreData.observe(this) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.resetNoMoreData()
            }
        }

        // Collects for the activity's lifetime. Each UI state type is handled in its own branch,
        // and unknown types are ignored.
        lifecycleScope.launch {
            viewModel.singleUiStateFlow.collect {
                when (it) {
                    is LoadingState -> {
                        if (it.state) {
                            // LOAD_ONE is the detail request and drives the root layout. LOAD_TWO
                            // is the track list and drives the inner layout. Any other value is
                            // ignored.
                            when (it.whichLoad) {
                                // Without refresh: the root's refresh block is the request that
                                // sent this state.
                                LoadingEnum.LOAD_ONE -> {
                                    binding.rootStateLayout.showLoading(refresh = false)
                                }

                                LoadingEnum.LOAD_TWO -> {
                                    binding.stateLayout.showLoading(refresh = false)
                                }

                                else -> {

                                }
                            }
                        } else {
                            // The loading state ended, so the matching layout switches back to its
                            // content.
                            when (it.whichLoad) {
                                LoadingEnum.LOAD_ONE -> {
                                    binding.rootStateLayout.showContent()
                                }

                                LoadingEnum.LOAD_TWO -> {
                                    binding.stateLayout.showContent()
                                }

                                else -> {

                                }
                            }
                        }
                    }

                    is ResultStatus -> {
                        // Reporting is tied to the activity's lifecycle and the configured stay
                        // time. It uses the activity's own id field, not viewModel.id.
                        if (it.state) {
                            //积分上报
                            IntegralManager(
                                lifecycle,
                                Configuration.getInstance().stayTime
                            ).addIntegralReadNews(id)
                            setData()
                        } else {
                            // The root error view replaces the whole page. Its back button is
                            // wired here so the user can still leave the screen.
                            binding.rootStateLayout.showError()
                            binding.rootStateLayout.findViewById<View>(R.id.iv_back)
                                ?.throttleClick { finish() }
                            it.message?.toast()
                        }
                    }

                    is ListState -> {
                        if (it.state) {
                            // Example: the first success happens at page 1, so the list is
                            // replaced and currentPage becomes 2. A later success appends only the
                            // newest albumList and moves currentPage to 3.
                            if (viewModel.currentPage == 1) {
                                binding.refreshLayout.finishRefresh()
                                mAdapter.submitList(viewModel.albumList)
                                if (!viewModel.albumList.isNullOrEmpty()) {
                                    binding.stateLayout.showContent()
                                    binding.llPlayAll.isEnabled = true
                                } else {
                                    binding.stateLayout.showEmpty()
                                }

                            } else {
                                mAdapter.addAll(viewModel.albumList ?: emptyList())
                                binding.refreshLayout.finishLoadMore()
                            }
                            // Increments only on success. After a failure, currentPage stays on
                            // the page that failed.
                            viewModel.currentPage++
                        } else {

                            // Both finish calls run, so whichever spinner (refresh or load-more)
                            // is active always stops.
                            if (viewModel.currentPage == 1) {
                                binding.stateLayout.showError()//只有第一页的时候是全屏
                            }
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 1 shows the ascending label and icon. Every other value shows the descending ones.
     */
    private fun orderStatus(it: Int) {
        if (it == 1) {
            binding.tvOrder.setText(R.string.music_positive_order.toText())
            binding.tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_positive_order.toDrawable(),
                null, null, null
            )
        } else {
            binding.tvOrder.setText(R.string.music_reverse_order.toText())
            binding.tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_reverse_order.toDrawable(),
                null, null, null
            )
        }
    }

    /**
     * null is treated the same as false: the button is unchecked and shows the collect label.
     */
    private fun buildCollect(check: Boolean?) {
        if (check != null) {
            binding.collect.viewBuild(
                check, text = if (check) {
                    R.string.txt_already_colleted.toText()

                } else {
                    R.string.txt_collect.toText()

                })
        } else {

            binding.collect.viewBuild(false, R.string.txt_collect.toText())
        }
    }

}
