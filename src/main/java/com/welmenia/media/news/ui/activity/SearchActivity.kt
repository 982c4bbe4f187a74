/*
 * Runs a search screen that switches between a pre-search panel (hot words, recommended words,
 * search history) and a tabbed result pager. Typed text, a picked word or a history entry all go
 * through search(). search() settles the keyword, reports it to three statistics managers and
 * stores it as a record. It then rebuilds the pager with one fragment per tab that the view model
 * returns. A StateFlow mirrors the input box, and when the box becomes empty it brings back the
 * pre-search panel and reloads history. The target type picked from an attached popup is passed
 * into every result fragment.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.extensions.viewBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.hideSoftInput
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivitySearchBinding
import com.welmenia.media.news.ui.adapter.SearchHotAdapter
import com.welmenia.media.news.ui.adapter.SearchRecommendAdapter
import com.welmenia.media.news.ui.adapter.SearchRecordAdapter
import com.welmenia.media.news.ui.fragment.SearchAllFragment
import com.welmenia.media.news.ui.fragment.SearchTypeFragment
import com.welmenia.media.news.utils.getSearchTabName
import com.welmenia.media.news.viewmodels.SearchMainViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.PopupSearchTypeLayoutBinding
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.decoration.SpaceItemDecoration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * 搜索
 */
class SearchActivity : BaseActivity(R.layout.news_activity_search) {

    /**
     * Read in onCreate and in search(). When it is non-empty it becomes the input hint and stands
     * in as the keyword whenever the box is empty. When it is null or empty, the input takes focus
     * at start instead.
     */
    @JvmField
    var carryHotWord: String? = null
    private val binding: NewsActivitySearchBinding by viewBinding()
    internal val viewModel: SearchMainViewModel by viewModels()
    /**
     * Last keyword resolved by search() or set by a list click. Result fragments are created with
     * it.
     */
    internal var keyword: String? = null

    //输入文字变化
    private val _etState = MutableStateFlow("")

    private val hotAdapter = SearchHotAdapter()
    private val recommendWordAdapter = SearchRecommendAdapter()
    private val recordAdapter = SearchRecordAdapter()
    /**
     * Recomputed on every tab change. It is true only while the selected tab's type is 0 or 1, and
     * it decides whether the target-type selector is shown.
     */
    private var isSearchTargetTypeEnable = true
    /**
     * Target type handed to every result fragment. 2 selects the content label in
     * setSearchTypeText(), and any other value selects the title label. The popup only ever writes
     * 1 or 2.
     */
    internal var mSearchTargetType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        fixAndroidBug5497(this)

        // With a carried word the box is left unfocused, so the hint stays visible and tapping
        // search can use it.
        if (carryHotWord.isNullOrEmpty()) {
            binding.input.requestFocus()
        }

        binding.back.throttleClick {
            hideSoftInput(this)
            onBack(this@SearchActivity)
        }
        binding.search.throttleClick {
            search()
            hideSoftInput(this)
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including the setText calls made by list clicks and by search(), pushes
            // the full text into _etState.
            override fun afterTextChanged(s: Editable?) {
                _etState.value = s?.toString() ?: ""
            }
        })
        // The keyboard's search action does the same as the search button. Returning true consumes
        // only that action.
        binding.input.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                hideSoftInput(v)
                true
            } else {
                false
            }
        }
        if (carryHotWord.isNullOrEmpty().not()) {
            binding.input.hint = carryHotWord
        }
        //监听input的文本状态，当为空的时候，恢复搜索前的状态
        lifecycleScope.launch {
            // sample(500) emits at most one value per 500 ms tick, and only if the text changed
            // since the last tick. So clearing the box resets the screen within about half a
            // second. Non-empty values do nothing here. The flow's initial empty value also
            // reaches this block at the first tick, which shows the pre-search panel again and
            // reloads records once more.
            _etState.sample(500).collectLatest {
                if (it.isEmpty()) {
                    isShowSearchResult(false)
                    viewModel.getRecords()
                }
            }
        }
        // Starts on the pre-search panel and loads its three data sources before the adapters and
        // observers are wired in initView().
        isShowSearchResult(false)
        viewModel.getHotWords()
        viewModel.getRecommendWords(this)
        viewModel.getRecords()
        initView()
    }

    /**
     * 显示搜索页面和结果页面
     */
    internal fun isShowSearchResult(isShow: Boolean) {
        // The two roots are always opposite, so exactly one of them is visible.
        binding.lastSearchRoot.visibility = if (isShow) GONE else VISIBLE
        binding.searchListRoot.visibility = if (isShow) VISIBLE else GONE
    }

    private fun initView() {
        //搜索类别
        showSearchTargetType()
        //热词
        binding.hotRecyclerView.adapter = hotAdapter
        binding.hotRecyclerView.addItemDecoration(
            SpaceItemDecoration(2, SizeUtils.dp2px(16f), 0, false)
        )
        // Any non-success state, such as loading or error, clears the list rather than keeping
        // stale words.
        viewModel.hotWordLiveData.observe(this) { state ->
            if (state is UiState.Success) {
                hotAdapter.setList(state.model)
            } else {
                hotAdapter.setList(emptyList())
            }
        }
        // Writing the word into the box first makes search() read it as inputText, so the carried
        // hint is not used.
        hotAdapter.setOnItemClickListener { _, _, position ->
            hotAdapter.getItemOrNull(position)?.let {
                keyword = it
                binding.input.setText(keyword)
                search()
                hideSoftInput(this)
            }
        }
        //推荐
        binding.recommendWordRecyclerView.adapter = recommendWordAdapter
        binding.recommendWordRecyclerView.addItemDecoration(
            SpaceItemDecoration(2, SizeUtils.dp2px(16f), 0, false)
        )
        // The recommendation title, list and divider are hidden together whenever there is no
        // successful result.
        viewModel.recommendWordLiveData.observe(this) { state ->
            if (state is UiState.Success) {
                binding.recommendTitleView.visibility = VISIBLE
                binding.recommendWordRecyclerView.visibility = VISIBLE
                binding.divider2.visibility = VISIBLE
                recommendWordAdapter.setList(state.model)
            } else {
                binding.recommendTitleView.visibility = GONE
                binding.recommendWordRecyclerView.visibility = GONE
                binding.divider2.visibility = GONE
                recommendWordAdapter.setList(emptyList())
            }
        }
        recommendWordAdapter.setOnItemClickListener { _, _, position ->
            recommendWordAdapter.getItemOrNull(position)?.let {
                keyword = it
                binding.input.setText(keyword)
                search()
                hideSoftInput(this)
            }
        }
        //记录
        binding.recordRecyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            // Rows wrap left to right, so history entries lay out as chips of varying width.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
        binding.recordRecyclerView.adapter = recordAdapter
        viewModel.recordsLiveData.observe(this) { state ->
            if (state is UiState.Success) {
                recordAdapter.submitList(state.model)
            } else {
                recordAdapter.submitList(emptyList())
            }
        }

        // getItem is used here, not getItemOrNull, so the position must be valid. The click is
        // debounced by the library helper.
        recordAdapter.setOnDebouncedItemClick { _, _, position ->
            keyword = recordAdapter.getItem(position)
            binding.input.setText(keyword)
            search()
            hideSoftInput(this)
        }
        //删除
        binding.deleteRecordView.throttleClick {
            // The records are only removed after the user confirms. Reloading them then refreshes
            // the list through recordsLiveData.
            DialogManager.showMessageDialog(
                context = this@SearchActivity, message = R.string.news_str_search_delete_tip.toText(), onConfirm = {
                    MMKVTenantOwner.deleteSearchRecord()
                    viewModel.getRecords()
                })
        }
    }

    /**
     * 搜索
     *
     * 注：不同的搜索方式生成的keyword可能会不一样
     * 如果搜索框有元素，那么以搜索框为准
     * 如果搜索框无元素，而该页面有搜索提示词，那么以输入提示词为准
     */
    private fun search() {
        // 搜索框
        val inputText = binding.input.text?.toString()
        // 页面提示词
        val hint = carryHotWord
        // Worked case: the box is empty and carryHotWord is "X", so keyword becomes "X" and "X" is
        // written into the box. If both are empty, keyword stays empty and nothing below runs.
        if (inputText.isNullOrEmpty() && hint.isNullOrEmpty().not()) {
            keyword = hint
            binding.input.setText(hint)
        } else {
            keyword = inputText
        }
        // All effects below, including statistics, the record and the result UI, happen only for a
        // non-empty keyword.
        if (keyword.isNullOrEmpty().not()) {
            //统计
            SobeyStatisticsManager.getInstance().trackSearch(keyword!!)
            KjscStatisticsManager.getInstance().trackClick("搜索", searchContent = keyword)
            TfrmStatisticsManager.getInstance().trackSearch(keyword!!)
            //记录
            MMKVTenantOwner.setSearchRecords(mutableListOf(keyword!!))
            //显示搜索结果
            isShowSearchResult(true)
            //tabs
            val tabs = viewModel.getSearchTab()
            // The tab strip is hidden when there are zero or one tabs.
            if (tabs.size > 1) {
                // With N tabs, a limit of N-1 keeps every page alive once created.
                binding.viewPager.offscreenPageLimit = tabs.size - 1
                binding.tabLayout.visibility = VISIBLE
                binding.tabLayoutDivider.visibility = VISIBLE
            } else {
                binding.tabLayout.visibility = GONE
                binding.tabLayoutDivider.visibility = GONE
            }
            //viewPager
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                // A new adapter is made on each search, so existing pages are rebuilt with the
                // current keyword and mSearchTargetType.
                override fun getItemCount(): Int {
                    return tabs.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Type 0 gets the combined fragment, and every other type gets a type-specific
                    // fragment.
                    val tabType = tabs[position].type
                    if (tabType == 0) {
                        return SearchAllFragment.create(keyword!!, mSearchTargetType)
                    } else {
                        return SearchTypeFragment.create(tabType, keyword!!, mSearchTargetType)
                    }
                }

            }
            // Tab titles come from the same list and order as the pages, so title i matches page
            // i.
            binding.tabLayout.setViewPager(
                binding.viewPager, tabs.map { it.getSearchTabName() }.toTypedArray()
            )
            binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            // Switching tabs re-evaluates whether the target-type selector may be shown for the
            // new tab.
            binding.tabLayout.setOnPageChangeListener { position ->
                isSearchTargetTypeEnable = tabs.getOrNull(position)?.type == 0
                        || tabs.getOrNull(position)?.type == 1
                showSearchTargetType()
            }
        }
    }

    //显示搜索类型弹框
    private fun showSearchTargetType() {
        // The selector needs both the global text-search switch and a tab of type 0 or 1.
        // Otherwise its label and line are hidden.
        if (Configuration.getInstance().isTextSearchingSwitch() && isSearchTargetTypeEnable) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.titleLine.visibility = View.VISIBLE
            setSearchTypeText()
            // The click handler is set again on every call. Inside the create listener, binding is
            // the popup's own binding, not the activity's.
            binding.tvTitle.throttleClick {
                DialogEngine<PopupSearchTypeLayoutBinding>(this@SearchActivity).setPopupType(PopupType.ATTACH).setTargetView(it)
                    .setViewBinding(PopupSearchTypeLayoutBinding::inflate).setOnCreateListener { binding, popup ->
                        if (mSearchTargetType == 1) {
                            // The option that matches the current type is tinted with the primary
                            // color, and the other uses the normal text color.
                            binding.btnTitle.setTextColor(SkinTheme.colorPrimary())
                            binding.btnContent.setTextColor(R.color.app_main_text_color_90.toColorInt())
                        } else if (mSearchTargetType == 2) {
                            binding.btnTitle.setTextColor(R.color.app_main_text_color_90.toColorInt())
                            binding.btnContent.setTextColor(SkinTheme.colorPrimary())
                        }
                        // Choosing an option updates the type, closes the popup at once and reruns
                        // search(), which rebuilds the pager for the new type.
                        binding.btnTitle.throttleClick {
                            mSearchTargetType = 1
                            popup.dismiss(0L)
                            setSearchTypeText()
                            search()
                        }
                        // Same flow as the title option, with type 2.
                        binding.btnContent.throttleClick {
                            mSearchTargetType = 2
                            popup.dismiss(0L)
                            setSearchTypeText()
                            search()
                        }
                    }.isLightStatusBar(true).hasShadowBg(false).show()
            }
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.titleLine.visibility = View.GONE
        }
    }

    private fun setSearchTypeText() {
        // Label text follows mSearchTargetType, so it must be called after each change to that
        // field.
        if (mSearchTargetType == 2) {
            binding.tvTitle.text = getString(R.string.str_news_search_content)
        } else {
            binding.tvTitle.text = getString(R.string.str_news_search_title)
        }
    }
}
