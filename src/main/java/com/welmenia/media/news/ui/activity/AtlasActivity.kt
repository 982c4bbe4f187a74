package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityAtlasBinding
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.news.ui.adapter.AtlasAdapter
import com.welmenia.media.news.viewmodels.AtlasViewModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * <p>
 * 描述：图集
 */
@PageWhitelist
@DetailsWhitelist
class AtlasActivity : BaseActivity(R.layout.news_activity_atlas) {

    /**
     * No locking, and first access must come after the base class has set the content view;
     * otherwise getChildAt(0) is null and checkNotNull throws with this message.
     */
    private val binding: NewsActivityAtlasBinding by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let {
            checkNotNull(it) { "Call setContentView or Use Activity's secondary constructor passing layout res id." }
            NewsActivityAtlasBinding.bind(it)
        }
    }

    private val viewModel: AtlasViewModel by viewModels()

    private val mAdapter: AtlasAdapter by lazy { AtlasAdapter() }

    /**
     * Null until the first result arrives, then shown unchanged on every page by buildIndicator.
     */
    private var mTitle: String? = null

    /**
     * Held in one lazy instance so that onDestroy unregisters the same object that onCreate
     * registered.
     */
    private val mPagerCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setPageSelected(position)
            }
        }
    }

    /**
     * A plain Java field with no accessors; initInteractModule dereferences it with !!, so it must
     * be set before a result arrives.
     */
    @JvmField
    var jumpId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        // The pager's first child is its internal RecyclerView; without clipping, neighbouring
        // pages can draw outside its bounds, and with no item animator the pages are not animated
        // when setList replaces them.
        binding.viewer.getChildAt(0).let {
            if (it is RecyclerView) {
                it.clipChildren = false
                it.itemAnimator = null
            }
        }
        binding.viewer.run {
            registerOnPageChangeCallback(mPagerCallback)
            // Keeps one page built on each side of the current page.
            offscreenPageLimit = 1
            isUserInputEnabled = true
            adapter = mAdapter
        }
        // Retrying from the state layout asks the view model for the detail again; the layout
        // starts in its loading state.
        binding.stateLayout.onRefresh {
            viewModel.getImageSetDetail()
        }.showLoading()
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Runs for every result, so a repeated result rebuilds the list, the bottom bar and the
        // notice.
        viewModel.result.observe(this) { item ->
            binding.stateLayout.showContent()
            IntegralManager(lifecycle, Configuration.instance.stayTime)
                .addIntegralReadNews(jumpId)
            mAdapter.setList(item.imageList.orEmpty())
            mTitle = item.title
            // Returns to page 0, and the explicit setPageSelected call refreshes the indicator.
            // The guard keeps getItem from being asked for a page that does not exist.
            binding.viewer.setCurrentItem(0, true)
            if (mAdapter.itemCount > 0) setPageSelected(0)
            initInteractModule(item)
            lifecycleScope.launch { }
            copyright(item)
        }
    }

    private fun copyright(item: AtlasDetailModel) {
        var str = toText(R.string.txt_responsibility)
        val notice: String? = if (item.isMediaGroup) {
            Configuration.instance.disclaimer
        } else {
            str = toText(R.string.str_copyright_notice)
            item.copyrightNotice ?: Configuration.instance.copyrightNotice
        }
        if (notice == null || notice.isEmpty()) return
        return binding.tvResponsibility.let {
            it.text = str
            it.visibility = View.VISIBLE
            it.throttleClick {
                ResponsibilityDialog.show(this, notice, str)
            }
        }
    }

    internal fun setPageSelected(position: Int) {
        buildIndicator(position, mAdapter.getItem(position))
    }

    /**
     * For position 2 of 5 images the text is "3/5"; SpanUtils applies setFontSize to the last
     * appended span, so only "/5" is 14sp.
     */
    private fun buildIndicator(position: Int, item: AtlasDetailModel.ImageModel) {
        binding.atlasIndicator.text = SpanUtils()
            .append((position + 1).toString())
            .append("/" + mAdapter.itemCount)
            .setFontSize(14, true)
            .create()
        binding.atlasTitle.text = mTitle
        binding.atlasMessage.setContent(item.description)
    }

    private fun initInteractModule(item: AtlasDetailModel) {
        lifecycleScope.launch {
            // The catch drops upstream errors, so on failure the bottom bar is never set up;
            // collectLatest cancels work on an older emission when a newer one arrives.
            DefaultApi.getInteractionStatus(jumpId!!)
                .catch { }
                .collectLatest {
                    // Each emission is a pair of counts and per-user state; the likes and comments
                    // it holds feed the bottom bar.
                    val (statistics, status) = it
                    val helper = BottomToolViewHelper(
                        this@AtlasActivity, jumpId,
                        item.title, 30
                    )
                    binding.rlBottom.setBottomToolViewHelper(helper)
                    binding.rlBottom.setViewStatus(
                        status.isLike(),
                        statistics.likeCount,
                        item.isCanLike,
                        statistics.commentCount,
                        item.isComment,
                        status.isCollect(),
                    )
                    binding.rlBottom.initClickEvent(
                        commentAction = {
                            BottomCommentDialog.showComment(
                                this@AtlasActivity,
                                jumpId, item.title.orEmpty(),
                                item.isComment,
                                item.isCanLike,
                                30,
                            )
                        },
                        shareAction = {
                            shareContentPoster(
                                jumpId, 30, ShareModel(
                                    item.shareUrl,
                                    item.shareTitle,
                                    item.shareImageUrl,
                                    item.shareDescription,
                                    null,
                                    item.bigImageUrl,
                                ),
                                false
                            )
                        }
                    )
                    // Group items follow the group read-data switch and other items follow the
                    // general switch; the count text is set either way.
                    binding.tvReadCount.visibility = when (item.isMediaGroup) {
                        true -> if (Configuration.instance.groupReadDataShow()) View.VISIBLE else View.GONE
                        else -> if (Configuration.instance.readDataShow()) View.VISIBLE else View.GONE
                    }
                    binding.tvReadCount.setReadIcon(statistics.viewCount.toString())
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, while the binding is still reachable through the lazy
        // property.
        binding.viewer.unregisterOnPageChangeCallback(mPagerCallback)
    }

}
