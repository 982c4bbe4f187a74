/*
 * Runs the points mall home page, with a coloured header that shows the user's current points,
 * buttons to earn points and view the points record, and a two-column staggered grid of goods that
 * can be paged. MainViewModel loads everything, and this activity only reacts to its LiveData
 * streams: empty and error switch the state layout, goods fill or extend the adapter, completion
 * signals stop the refresh layout's animations, and the points stream updates the header text.
 * Pull-to-refresh, retry from the state layout and onResume call back into the view model. Actions
 * that need an account are wrapped in withLogin.
 */
package com.welmenia.media.mall.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toIntColorDrawable
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityMainBinding
import com.welmenia.media.mall.ui.adapter.MainListAdapter
import com.welmenia.media.mall.viewmodels.MainViewModel
import com.welmenia.media.provider.mall.startEarnIntegral
import com.welmenia.media.provider.mall.startGoodsDetail
import com.welmenia.media.provider.mall.startIntegralRecord
import com.welmenia.media.provider.mall.startOrderList
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.toolbar.OnSimpleTitleBarListener

/**
 * 积分商城-首页
 */
@PageWhitelist
@PageTypeWhitelist
class MallMainActivity : BaseActivity(R.layout.mall_activity_main) {

    /**
     * Binds to the first child of the content frame, which exists only after super.onCreate has
     * inflated the layout id passed to BaseActivity. Reading binding earlier throws the
     * IllegalStateException. NONE skips locking because the binding is only used on the main
     * thread here.
     */
    private val binding: MallActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        MallActivityMainBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    /**
     * Nullable because it is created partway through onCreate, so the click listener and goods
     * observer reach it through safe calls.
     */
    private var adapter: MainListAdapter? = null

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title bar starts transparent over the header, and the stretching callback later
        // toggles it between this style and the dark style.
        showTitleBarTransparentCompat(binding.titleBar)
        binding.titleBar.setRightTitle(R.string.mall_exchange_record)

        binding.titleBar.setOnTitleBarListener(object : OnSimpleTitleBarListener() {
            override fun onLeftClick(v: View) {
                this@MallMainActivity.onBack()
            }

            override fun onRightClick(v: View) {
                // The order list only opens after the login check passes.
                this@MallMainActivity.withLogin {
                    startOrderList { }
                }
            }
        })

        stretching()

        binding.ivHeader.background = SkinTheme.colorPrimary().toIntColorDrawable()
        binding.currentTv.setTextColor(SkinTheme.colorPrimary())
        binding.currentIntegralTv.setTextColor(SkinTheme.colorPrimary())

        binding.receiveIntegralBtn.drawableBackground(
            cornersRadius = CornersRadius(18F)
        )

        binding.integralRecordBtn.drawableBackground(
            color = R.color.white.toColorInt(),
            cornersRadius = CornersRadius(18F),
            strokeWidth = 1F,
            strokeColor = R.color.color_D9D9D9.toColorInt()
        )

        binding.receiveIntegralBtn.throttleClick {
            startEarnIntegral()
        }

        // Retrying or loading from the state layout turns load-more back on first, because an
        // earlier last page may have turned it off. showLoading puts up the loading view straight
        // away.
        binding.stateLayout.onRefresh {
            binding.refreshLayout.setEnableLoadMore(true)
            viewModel.initialLoad()
        }.showLoading()

        // Pull-to-refresh reloads the goods from the start and also refetches the user's points.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadMore(true)
            viewModel.refresh()
            viewModel.updateMyIntegral()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        // One signal finishes both animations, so it works whether a refresh or a load-more was
        // running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.run {
                finishRefresh()
                finishLoadMore()
            }
        }

        // The flag decides whether more pages can be requested; false stops the footer from
        // loading again.
        viewModel.loadMoreCompleteLiveData.observe(this) {
            binding.refreshLayout.setEnableLoadMore(it)
        }

        adapter = MainListAdapter()

        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // A grid divider with a gap of 7, applied to the outer edges as well.
        binding.recyclerView.divider {
            setIncludeVisible(true)
            setOrientation(DividerOrientation.GRID)
            setDivider(7, true)
        }

        binding.recyclerView.adapter = adapter

        viewModel.goodsLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Page 1 replaces the list and later pages append to it. For example, a refresh
            // returns current 1 and clears older items, while a load-more returning page 2 adds to
            // the end.
            if (it.current == 1) {
                adapter?.setList(it.records)
            } else {
                adapter?.addData(it.records)
            }
        }

        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItemOrNull(position)?.let {
                startGoodsDetail {
                    withString("jumpId", it.id)
                    withString("jumpTitle", it.name)
                    withInt("contentType", 1001)
                }
            }
        }

        binding.integralRecordBtn.setOnClickListener {
            withLogin {
                startIntegralRecord { }
            }
        }

        viewModel.myIntegralLiveData.observe(this) {
            binding.currentIntegralTv.text = it.toString()
        }
    }

    /**
     * Refetches the points each time the screen returns to the foreground, so a total changed on
     * another screen shows here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateMyIntegral()
    }

    private fun stretching() {
        // Switches the title bar between the light style over the header and the dark style once scrolled
        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.titleBar,
            null,
            R.color.white.toColorInt()
        ).stretching { transitionColor ->
            if (transitionColor) {
                // White icon and text match the transparent bar over the coloured header.
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_white_24)
                binding.titleBar.setTitleColor(R.color.white.toColorInt())
                binding.titleBar.setRightColor(R.color.color_white_90.toColorInt())
                showTitleBarTransparentCompat(binding.titleBar)
            } else {
                // Dark icon and text for the scrolled state; the second argument of true selects
                // the other title bar style.
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_back_24)
                binding.titleBar.setTitleColor(R.color.app_main_text_color_90.toColorInt())
                binding.titleBar.setRightColor(R.color.app_main_text_color_60.toColorInt())
                showTitleBarTransparentCompat(binding.titleBar, true)
            }
        }

        // Clears any background on the title bar once the mediator has been set up, so it begins
        // fully transparent.
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
    }

}
