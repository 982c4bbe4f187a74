/*
 * Shows a topic page whose header, title bar and collect and share buttons sit above a
 * non-swipeable pager with one list page per child subject. The topic arrives as a parcelable
 * under the "model" argument key, which create writes and init reads. init builds every list page
 * up front, so the pager adapter, the horizontal chip row and the refresh handler all index the
 * same fragments list by position. Collect state lives in topicModel, and collectImage redraws the
 * icon whenever that state changes.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicRecBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildScrollAdapter
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper

class TopicRecFragment : BaseFragment(R.layout.news_fragment_topic_rec) {

    /**
     * Resolved through requireView, so it is only usable between view creation and destruction;
     * the binding is cached in the root view's tag.
     */
    private val binding: NewsFragmentTopicRecBinding by FragmentBindingDelegate()

    private var topicModel: TopicPageModel? = null

    private val childAdapter: TopicChildScrollAdapter by lazy {
        TopicChildScrollAdapter()
    }

    private val fragments: ArrayList<TopicListFragment> = ArrayList()

    /**
     * Visibility ratio of the title bar; collectImage reads it to pick which collect button to
     * repaint.
     */
    internal var mRatio = 0F

    override fun init() {
        topicModel = arguments?.getParcelable("model")
        // The state layout is shown, with its empty state, only when there are no child subjects.
        if (!topicModel?.childSubjectList.isNullOrEmpty()) {
            binding.stateLayout.isVisible = false
            binding.stateLayout.showContent()
        }else{
            binding.stateLayout.isVisible = true
            binding.stateLayout.showEmpty()
        }
        topicModel?.childSubjectList?.getOrNull(0)?.isSelected = true
        topicModel?.childSubjectList?.forEach {
            // Each page ends the shared pull-to-refresh when its own load finishes.
            fragments.add(TopicListFragment.create(it.subjectId).apply {
                finishAction {
                    binding.refreshLayout.finishRefresh()
                }
            })
        }
        showTitleBarTransparentCompat(binding.customTitleBar)
        // Child subjects cannot be collected, so their collect button is hidden.
        binding.flCollectRoot.isVisible = topicModel?.isChildSubject != true
        collectImage()

        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title
        // Passing the current typeface keeps its family and only forces bold.
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface,Typeface.BOLD)
        binding.ivTop.loadImage(topicModel?.image,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_subject_bg)

        binding.back.onClick {
            requireActivity().finish()
        }

        binding.blankBack.onClick {
            requireActivity().finish()
        }

        binding.share.throttleClick {
            share()
        }
        binding.blankShare.throttleClick {
            share()
        }

        binding.flCollectRoot.onClick {
            goCollect()
        }

        binding.blankCollect.onClick {
            goCollect()
        }

        binding.customBottomView.apply {
            // With more than one child, every other page stays alive: for 4 children the limit is
            // 3. Otherwise -1 keeps ViewPager2's default.
            offscreenPageLimit = topicModel?.childSubjectList?.takeIf { it.isNotEmpty() && it.size > 1 }?.size?.minus(1) ?: -1
            // Pages change only through the tab or the chip row, not by swiping.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@TopicRecFragment) {
                override fun getItemCount(): Int = topicModel?.childSubjectList?.size ?: 0

                // Hands back the prebuilt fragment, so fragments must match childSubjectList in
                // order and size.
                override fun createFragment(position: Int): Fragment = fragments[position]

            }
        }

        binding.tab.isVisible = topicModel?.childSubjectList?.isEmpty() ?: false
        topicModel?.childSubjectList?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.tab.setViewPager(binding.customBottomView, list.map { it.title }.toTypedArray())
        }

        binding.refreshLayout.setOnRefreshListener {
            val index: Int = binding.customBottomView.currentItem
            val fragment: TopicListFragment? = fragments.getOrNull(index)
            if (fragment != null){
                fragment.refreshList()
            }else{
                // With no page to refresh, the spinner is closed after 200 ms so it does not hang.
                runOnUIThread(200L) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        }

        binding.rec.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        binding.rec.adapter = childAdapter

        binding.rec.divider {
            setDivider(7, true)
            endVisible = true
        }

        childAdapter.setList(topicModel?.childSubjectList)

        childAdapter.setOnItemClickListener { _, _, position ->
            val item: TopicPageModel.ChildSubject? = childAdapter.getItemOrNull(position)
            // Moving the tab also moves the pager, since the tab was bound to it.
            binding.tab.currentTab  = position
            // Selection is exclusive, and every row is redrawn so the old chip clears.
            topicModel?.childSubjectList?.forEachIndexed { index, o ->
                o.isSelected = index == position
            }
            childAdapter.notifyItemRangeChanged(0, topicModel?.childSubjectList?.size ?: 0)
        }

        binding.stickyLayout.isImmersion = true
        binding.stickyLayout.titleBarView = binding.customTitleBar
        // The listener receives this fragment as well as the binding.
        binding.stickyLayout.scrollListener = TopicRecScrollListener(binding, this)
    }

    fun collectImage(){
        // Above 0.9 the opaque title bar's button is updated, otherwise the one over the header
        // image. For example, 0.95 with a collected topic paints blankCollect orange.
        if (mRatio > 0.9){
            if (topicModel?.isCollected == true){
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            }else{
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
            }
        }else{
            if (topicModel?.isCollected == true){
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            }else{
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_white)
            }
        }

    }

    private fun goCollect() {
        // Collecting runs only inside the login gate. The current state, false when unknown, is
        // passed so commit knows which way to toggle.
        requireContext().withLogin {
            CollectHelper().withParams(topicModel?.subjectId ?: "", topicModel?.shareTitle ?: "", 15)
                .commit(requireContext(), this@TopicRecFragment, topicModel?.isCollected ?: false) {
                    // The model is copied with the result, and the icon is repainted from it.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun share(){
        // Shares the topic's share fields under the same content type 15 used for collecting.
        requireContext().shareContent(topicModel?.subjectId, 15, ShareModel(
            topicModel?.shareUrl,
            topicModel?.shareTitle,
            topicModel?.shareImageUrl,
            topicModel?.shareDescription
        ))
    }

    companion object{
        /**
         * Stores the model under the key that init reads back.
         */
        fun create(model: TopicPageModel) : TopicRecFragment{
            return TopicRecFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }
}
