/*
 * Shows media categories as a selectable indicator list above a pager with one page per category,
 * with a title bar offering back and search. The view model's parentData feeds both the indicator
 * adapter and the pager, while its error and empty streams switch the state layout. The entry
 * whose id matches jumpId starts checked and selected. Indicator clicks move the checked flag and
 * change pages, since swiping is turned off.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.welmenia.media.extensions.onBack
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMediaBinding
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.ui.adapter.MediaParentAdapter
import com.welmenia.media.news.viewmodels.MediaViewModel
import com.welmenia.media.provider.news.startSearch
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.widget.toolbar.OnSimpleTitleBarListener

@PageWhitelist
class MediaActivity : BaseActivity(R.layout.news_activity_media) {

    /**
     * Exposed as a plain field and read by getPosition for each data emission; when no entry
     * matches, the first page is shown.
     */
    @JvmField
    var jumpId: String? = null

    // Binds the content view inflated from the layout id passed to BaseActivity
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityMediaBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }
    private val viewModel: MediaViewModel by viewModels()
    private lateinit var adapter: MediaParentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setRightIcon(R.mipmap.icon_com_search_24)
        binding.titleBar.setOnTitleBarListener(object : OnSimpleTitleBarListener() {

            override fun onRightClick(v: View) {
                startSearch()
            }

            override fun onLeftClick(v: View) {
                onBack()
            }
        })

        // The refresh callback is what requests the parent list from the view model; the loading
        // state is shown before any data arrives.
        binding.stateLayout.onRefresh {
            viewModel.getMediaListParent()
        }.showLoading()

        adapter = MediaParentAdapter()

        viewModel.parentData.observe(this) { list ->
            binding.stateLayout.showContent()
            binding.indicator.adapter = adapter
            val position = list.getPosition()
            // The same model objects are mutated rather than copied, so with jumpId matching index
            // 2 of four entries only entry 2 ends up checked.
            val list2 = (list.mapIndexed { index, mediaParentModel ->
                mediaParentModel.isChecked = index == position
                mediaParentModel
            })
            adapter.setList(list2)
            binding.viewPager2.offscreenPageLimit = 3
            // Pages change only through indicator clicks, keeping the pager and the checked flag
            // in step.
            binding.viewPager2.isUserInputEnabled = false
            binding.viewPager2.adapter = MediaPagerAdapter(this, list2)
            // The jump to the matched page is deferred 200 ms after the pager adapter is set.
            binding.root.postDelayed({
                binding.viewPager2.setCurrentItem(position, false)
            }, 200)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, mediaParentModel ->
                mediaParentModel.isChecked = position == index
            }
            // A full refresh is used because the previously checked item can be at any index.
            adapter.notifyDataSetChanged()
            binding.viewPager2.setCurrentItem(position, false)
        }

    }

    // Index of the entry whose id matches jumpId, or 0 when none matches
    private fun List<MediaParentModel>.getPosition(): Int {
        var position = 0
        this.forEachIndexed { index, mediaParentModel ->
            if (mediaParentModel.id == jumpId){
                position = index
            }
        }
        return position
    }

}
