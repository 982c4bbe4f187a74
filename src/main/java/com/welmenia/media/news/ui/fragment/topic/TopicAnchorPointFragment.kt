/*
 * Shows a topic page with a header image, a title, collect and share buttons, a row of
 * child-subject chips and a list of records. The model comes in through the arguments set by
 * create(), and onCreate passes its subjectId to the view model. init wires the views and renders
 * that argument model at once. After that, each view-model result replaces topicModel and the
 * whole page is drawn again. Tapping a chip scrolls the list to the first record with the same
 * subjectId, and collecting goes through a login gate before it updates a copy of the model.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicAnchorPointBinding
import com.welmenia.media.news.databinding.NewsLayoutTopicAnchorPointBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAnchorPointAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.theme.SkinTheme

class TopicAnchorPointFragment : BaseFragment(R.layout.news_fragment_topic_anchor_point) {
    /**
     * Source for every render, share and collect call; null until onCreate reads the argument,
     * later replaced by view-model results and collect callbacks.
     */
    private var topicModel: TopicPageModel? = null
    private var subjectId: String? = null

    private val binding by viewBinding<NewsFragmentTopicAnchorPointBinding>()
    private val viewModel by viewModels<TopicViewModel>()

    /**
     * Kept as a field so chip clicks can call scrollToPositionWithOffset on the same manager the
     * list uses.
     */
    private val mLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    /**
     * Built on first access in init, so it receives the subjectId of the argument model.
     */
    private val mAdapter by lazy {
        TopicAnchorPointAdapter(topicModel?.subjectId)
    }

    /**
     * Updated by the scroll listener in init and read by chip clicks to decide whether to stop
     * scrolling first.
     */
    private var isFling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key written by create; if it is absent, both fields stay null and the view
        // model gets a null subjectId.
        arguments?.getParcelable<TopicPageModel>("model")?.let {
            topicModel = it
            subjectId = it.subjectId
        }
        viewModel.subjectId = subjectId
    }

    override fun init() {
        showTitleBarLightCompat(binding.titleBar)
        binding.back.throttleClick {
            requireActivity().finish()
        }
        binding.ivShare.throttleClick {
            share()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.rec.layoutManager = mLayoutManager
        binding.rec.adapter = mAdapter
        binding.rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // True while dragging or settling, and false only once the list is idle.
                isFling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        // A record of type 0 does nothing; type 3 opens with "15" and its own subjectId; any other
        // type opens by contentType and contentId; a null record skips both lets.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.getItemOrNull(position) as TopicPageModel.Record?
            when (model?.type) {
                0 -> {
                    //不跳转
                }
                else -> {
                    if (model?.type == 3) {
                        //子专题
                        model.let {
                            requireContext().startDetails(
                                "2",
                                "15",
                                it.subjectId,
                                title = it.contentTitle,
                                columnId = it.subjectId,
                            )
                        }
                    } else {
                        model?.let {
                            requireContext().startDetails(
                                "2",
                                it.contentType,
                                it.contentId,
                                title = it.contentTitle,
                                columnId = it.subjectId,
                            )
                        }
                    }
                }
            }
        }
        // Draws the argument model straight away, before any view-model result arrives.
        refreshData()
        initObserver()
    }

    /**
     * Safe to run again on every result: chips are rebuilt, the list is replaced and the collect
     * click is bound again.
     */
    private fun refreshData() {
        binding.titleBarView.text = topicModel?.title
        binding.ivCollect.isGone = topicModel?.isChildSubject == true
        collectImage()
        binding.ivCollect.throttleClick {
            goCollect()
        }
        binding.ivTop.loadImage(
            topicModel?.image,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_subject_bg
        )
        // orEmpty makes a null list clear the chips and records instead of leaving old ones.
        val childList = topicModel?.childSubjectList.orEmpty()
        addFlexboxLayoutChildView(childList)
        val recordList = topicModel?.contentPageList?.records.orEmpty()
        mAdapter.setList(recordList)
    }

    private fun initObserver() {
        viewModel.result.observe(this) {
            this.topicModel = it
            refreshData()
        }
        // Ends the pull-to-refresh animation; the new data, if any, comes separately through
        // result.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun collectImage() {
        if (topicModel?.isCollected == true) {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
        }
    }

    /**
     * The current collected flag is passed to commit; the callback stores a copy with the new flag
     * so later renders and clicks see it. Null ids and titles are sent as empty strings.
     */
    private fun goCollect() {
        requireContext().withLogin {
            CollectHelper().withParams(
                topicModel?.subjectId ?: "",
                topicModel?.shareTitle ?: "",
                15
            )
                .commit(requireContext(), this, topicModel?.isCollected ?: false) { collected ->
                    this.topicModel = topicModel?.copy(isCollected = collected)
                    collectImage()
                }
        }
    }

    private fun addFlexboxLayoutChildView(childList: List<TopicPageModel.ChildSubject>) {
        // 先清除之前添加的自定义控件
        binding.flexboxLayout.removeAllViews()
        childList.forEach { child ->
            val childView =
                binding.flexboxLayout.layoutInflater(R.layout.news_layout_topic_anchor_point)
            val childBinding = NewsLayoutTopicAnchorPointBinding.bind(childView)
            childBinding.tvTitle.setTextColor(SkinTheme.colorPrimary())
            childBinding.tvTitle.text = child.title
            childBinding.tvTitle.background = DrawableCreator.Builder()
                .setCornersRadius(4f)
                .setSolidColor(SkinTheme.colorPrimary().applyAlpha(0.08f))
                .build()
            childView.throttleClick {
                // Looked up at click time, so it uses whatever records the adapter holds by then.
                val indexOfFirst = getChildSubjectPosition(child)
                if (isFling) {
                    // Stops a running fling, which could otherwise keep moving the list after the
                    // jump.
                    binding.rec.stopScroll()
                }
                // Offset 0 puts the matching record at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(indexOfFirst, 0)
            }
            binding.flexboxLayout.addView(childView)
        }
    }

    /**
     * Linear search that returns the first match; a childSubject with subjectId "a" matches the
     * first record whose subjectId is "a", and if none matches it returns -1.
     */
    private fun getChildSubjectPosition(childSubject: TopicPageModel.ChildSubject): Int {
        mAdapter.data.forEachIndexed { index, record ->
            if (record.subjectId == childSubject.subjectId) {
                return index
            }
        }
        return -1
    }

    //分享
    private fun share() {
        // Builds the share data from the current topicModel, so it reflects the latest result.
        shareContent(
            requireContext(),
            topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription
            )
        )
    }

    companion object {
        /**
         * Puts the model in the bundle under "model", the key onCreate reads back as a Parcelable.
         */
        fun create(model: TopicPageModel): TopicAnchorPointFragment {
            return TopicAnchorPointFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }
}
