/*
 * Shows a topic page from a parcelled TopicPageModel. The page has a header with title, image,
 * back, share and collect buttons, and a sticky tab strip over a pager with one TopicListFragment
 * per child subject. init reads the argument, builds the child fragments, then wires the views.
 * Pull-to-refresh is routed to the current child fragment, which ends the refresh through its
 * finishAction. collectImage picks which collect icon to update from mRatio and the model's
 * isCollected flag, and goCollect writes a toggled copy of the model back before redrawing.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicTabBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.theme.SkinTheme

class TopicTabFragment : BaseFragment(R.layout.news_fragment_topic_tab) {

    companion object {
        /**
         * The model travels under the key "model", which init reads back with getParcelable.
         */
        fun create(model: TopicPageModel): TopicTabFragment {
            return TopicTabFragment().apply {
                arguments = bundleOf(
                    "model" to model
                )
            }
        }
    }

    private val binding: NewsFragmentTopicTabBinding by TopicTabBindingDelegate(this)

    /**
     * Compared against 0.9 in collectImage to choose between the blankCollect and collect icons.
     */
    internal var mRatio = 0F

    private var topicModel: TopicPageModel? = null

    /**
     * Kept in childSubjectList order, so pager index i, tab title i and fragment i all refer to
     * the same child subject.
     */
    private val fragments = arrayListOf<TopicListFragment>()
    override fun init() {
        topicModel = arguments?.getParcelable("model")
        // A null model or a null or empty child list shows the empty state.
        if (topicModel?.childSubjectList.isNullOrEmpty()) {
            binding.stateLayout.isVisible = true
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.isVisible = false
            binding.stateLayout.showContent()
        }
        topicModel?.childSubjectList?.forEach {
            fragments.add(TopicListFragment.create(it.subjectId).apply {
                // Each child ends the shared pull-to-refresh when its own load completes.
                finishAction {
                    binding.refreshLayout.finishRefresh()
                }
            })
        }

        showTitleBarTransparentCompat(binding.customTitleBar)
        // The collect button is shown unless isChildSubject is true, which includes the case of a
        // null model.
        binding.flCollectRoot.isVisible = (topicModel?.isChildSubject != true)
        collectImage()
        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        binding.ivTop.loadImage(topicModel?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
        binding.flBack.onClick {
            requireActivity().finish()
        }
        binding.blankBack.onClick {
            requireActivity().finish()
        }
        // Share and collect both use content type 15. With a null model, every share field passes
        // null.
        binding.flShare.throttleClick {
            shareContent(requireContext(),
                         topicModel?.subjectId,
                         15,
                         ShareModel(topicModel?.shareUrl,
                                    topicModel?.shareTitle,
                                    topicModel?.shareImageUrl,
                                    topicModel?.shareDescription))
        }
        binding.blankShare.throttleClick {
            shareContent(requireContext(),
                         topicModel?.subjectId,
                         15,
                         ShareModel(topicModel?.shareUrl,
                                    topicModel?.shareTitle,
                                    topicModel?.shareImageUrl,
                                    topicModel?.shareDescription))
        }

        binding.flCollectRoot.onClick {
            goCollect()
        }
        binding.blankCollect.onClick {
            goCollect()
        }
        binding.customSticky.setIndicatorColor(SkinTheme.colorPrimary())
        binding.customSticky.setTextSelectColor(SkinTheme.colorPrimary())

        // For 3 children this gives 3 - 1 = 2. For 0 or 1 child, or a null list, it gives 0 - 1 =
        // -1.
        val offPageLimitCount =
            (if (!topicModel?.childSubjectList.isNullOrEmpty() && (topicModel?.childSubjectList?.size ?: 0) > 1) {
                topicModel?.childSubjectList?.size ?: 1
            } else {
                0
            }) - 1
        binding.customBottomView.offscreenPageLimit = offPageLimitCount
        // The strip is hidden only for a non-null empty list. A null list leaves it visible.
        binding.customSticky.visibility = if (topicModel?.childSubjectList?.isEmpty() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.customSticky.setViewPager(
            binding.customBottomView,
            if (topicModel?.childSubjectList?.isEmpty() == true) {
                // An empty list gets a single blank title. A null list passes a null title array.
                arrayOf(String())
            } else {
                topicModel?.childSubjectList?.map { it.title }?.toTypedArray()
            },
            requireActivity(),
            fragments
        )
        // 设置标题部分：最大显示字数+单行显示+省略
        topicModel?.childSubjectList?.forEachIndexed { i, _ ->
            val tv: TextView = binding.customSticky.getTitleView(i)
            tv.maxLines = 1
            tv.maxEms = 8
            tv.ellipsize = TextUtils.TruncateAt.END
        }

        binding.refreshLayout.setOnRefreshListener {
            // If the pager index has no fragment, for example when there are no children, the
            // refresh is ended after 200 ms.
            val currentFragment = fragments.getOrNull(binding.customBottomView.currentItem)
            if (currentFragment != null) {
                currentFragment.refreshList()
            } else {
                runOnUIThread(200) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
        binding.stickyTab.isImmersion = true
        binding.stickyTab.titleBarView = binding.customTitleBar
        binding.stickyTab.scrollListener = TopicTabScrollListener(binding, this)
    }

    /**
     * 显示收藏图片状态
     */
    fun collectImage() {
        // Above 0.9 only the blankCollect icon is set, and at or below it only the collect icon is
        // set, so each call updates one of the two views.
        if (mRatio > 0.9) {
            if (topicModel?.isCollected == true) {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
            }
        } else {
            if (topicModel?.isCollected == true) {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_white)
            }
        }
    }

    /**
     * 收藏
     */
    private fun goCollect() {
        // The collect request runs only after withLogin calls back.
        withLogin(requireContext()) {
            CollectHelper()
                .withParams(topicModel?.subjectId ?: "",
                            topicModel?.shareTitle ?: "",
                            15)
                .commit(requireContext(), this, topicModel?.isCollected ?: false) {
                    // The new state is applied to a copy of the model; if topicModel is null it
                    // stays null. collectImage then redraws the icon from the copy.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }
}
