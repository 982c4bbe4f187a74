/*
 * Shows a media account's home page: a stretchable header, profile figures, a follow button, a
 * share action and a tab strip over a view pager of list fragments. The state layout and
 * pull-to-refresh both call requestMediaInfo, which collects the view model's detail flow and
 * passes each emitted model to showMainPage, or shows the error state on failure. Scrolling the
 * app bar fades in a white toolbar and title and tints the back and share icons from white to
 * black. Tab and page listeners record the selected group id so a refresh can reselect that tab.
 */
package com.welmenia.media.news.ui.activity

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMediaPersonalMainBinding
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.news.ui.fragment.MediaPersonalListFragment
import com.welmenia.media.news.viewmodels.MediaPersonalViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.CoordinateStretch
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.math.abs

@PageWhitelist
@PageTypeWhitelist
class MediaPersonalMainActivity : BaseActivity(R.layout.news_activity_media_personal_main) {
    private val binding by viewBinding<NewsActivityMediaPersonalMainBinding>()
    private val viewModel by viewModels<MediaPersonalViewModel>()

    /**
     * Stays true until the first pull-to-refresh; while true, showMainPage points selectedTabId at
     * the first group instead of restoring the previous selection.
     */
    private var isFirstIn = true
    /**
     * Id of the group in the current tab, written by both the tab and pager listeners and read by
     * showMainPage after a refresh.
     */
    private var selectedTabId: String? = null

    /**
     * Exposed as a plain public field and never assigned in this class, so it has to be set before
     * the first request; while it is null, requestMediaInfo only shows the error state.
     */
    @JvmField
    var mediaId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            showTitleBarTransparentCompat()

            CoordinateStretch(refreshLayout, coordinator, ivHeader, toolbar).stretching()

            ivBack.onClick { onBack() }
            toolbar.setSystemPadding()

            binding.titleBarView.setTypeface(binding.titleBarView.typeface, Typeface.BOLD)
            binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)

            // The state layout is given requestMediaInfo as its load action, so the first load and
            // the state-layout path use the same request as a refresh.
            stateLayout.firstAndRetry {
                requestMediaInfo()
            }

            refreshLayout.setOnRefreshListener {
                // Clearing the flag before the request makes the next showMainPage restore the
                // remembered tab rather than reset it.
                isFirstIn = false
                requestMediaInfo()
            }

            tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            tabLayout.setTextSelectColor(SkinTheme.colorPrimary())

            binding.llTitleLayout.alpha = 0f
            binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
            appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                val totalScrollRange = binding.appBarLayout.totalScrollRange.toFloat()
                // The fraction of the collapse range scrolled so far, for example an offset of
                // -150 with a range of 300 gives 0.5.
                val alpha = abs(verticalOffset) / totalScrollRange
                initToolbar(alpha)
                // Past half-collapsed the toolbar is mostly white, so the system bars switch to
                // the light style; at exactly 0.5 they stay transparent.
                if (alpha > 0.5) {
                    showTitleBarLightCompat(null)
                } else {
                    showTitleBarTransparentCompat()
                }
            }

            this.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Maps the tab position to the group at the same index of the loaded model;
                    // the id is null while no model has been loaded.
                    selectedTabId = viewModel.model?.listGroupNode?.get(position)?.id
                }

                override fun onTabReselect(position: Int) {}
            })
            viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {

                // Page swipes update the same field, so the remembered tab follows both ways of
                // changing pages.
                override fun onPageSelected(position: Int) {
                    selectedTabId = viewModel.model?.listGroupNode?.get(position)?.id
                }
            })
        }
    }

    /**
     * Drives the toolbar from the collapse fraction: at 0 it is transparent with white icons, at 1
     * it is opaque white with black icons, and at 0.5 ArgbEvaluator mixes each channel to a mid
     * grey.
     */
    private fun initToolbar(alpha: Float) {
        val set = ColorUtils.setAlphaComponent(Color.WHITE, alpha)
        binding.toolbar.setBackgroundColor(set)
        binding.llTitleLayout.alpha = alpha
        val alphaColor = ArgbEvaluator().evaluate(alpha, Color.WHITE, Color.BLACK) as Int

        // New drawables are wrapped and tinted on every offset change, so the tint is not carried
        // over from the previous call.
        val drawableLeft = DrawableCompat.wrap(R.mipmap.icon_com_return_white_24.toDrawableNotNull())
        DrawableCompat.setTint(drawableLeft, alphaColor)
        binding.ivBack.setImageDrawable(drawableLeft)

        val drawableShare = DrawableCompat.wrap(R.mipmap.icon_com_share_nav_white_24.toDrawableNotNull())
        DrawableCompat.setTint(drawableShare, alphaColor)
        binding.ivShare.setImageDrawable(drawableShare)
    }

    private fun requestMediaInfo() {
        val id = mediaId ?: kotlin.run {
            binding.stateLayout.showError()
            return
        }
        lifecycleScope.launch {
            viewModel.getMediaDetail(id)
                .catch {
                    binding.refreshLayout.finishRefresh()
                    binding.stateLayout.showError()
                }
                .collect {
                    showMainPage(it)
                }
        }
    }


    /**
     * Fills every view from the model and rebuilds the tabs and pager, so a refresh replaces the
     * fragments as well as the header data.
     */
    fun showMainPage(model: MediaMainInfoModel) {
        binding.apply {
            stateLayout.showContent()
            refreshLayout.finishRefresh()

            ivHeader.loadImage(model.bgImageUrl, R.mipmap.pic_rmh_bg, R.mipmap.pic_rmh_bg)
            avatar.loadImage(model.imageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)

            titleBarHeader.loadImage(model.imageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            // A grade of "3" is shown as "Lv3" on a tinted rounded background; a null or empty
            // grade hides the label.
            if (model.grade.isNullOrEmpty()) {
                tvGrade.isVisible = false
            } else {
                tvGrade.isVisible = true
                tvGrade.text = "Lv${model.grade}"
                tvGrade.setTextColor(SkinTheme.colorPrimary())
                tvGrade.drawableBackground(SkinTheme.colorPrimary(), 0.08f, CornersRadius(3f))
            }
            // Both callbacks write the new follow state back into model.isFans, so the model
            // matches the button after a change.
            FollowHelper(tvFollow, model.isFans)
                .withId(model.id)
                .observeStatusChange(this@MediaPersonalMainActivity) {
                    model.isFans = it
                }
                .build {
                    model.isFans = it
                }

            titleView.text = model.institutionName
            titleBarView.text = model.institutionName

            tvExposureNum.text = (model.exposureCount?.toString().formatNumberCompat(true))
            tvExposureNum.setTypeface(tvExposureNum.typeface, Typeface.BOLD)
            tvFansNum.text = model.fansCount.toString()
            tvFansNum.setTypeface(tvFansNum.typeface, Typeface.BOLD)
            tvLikeNum.text = (model.likeCount.toString().formatNumberCompat(true))
            tvLikeNum.setTypeface(tvLikeNum.typeface, Typeface.BOLD)
            tvDescribe.setContent(model.remark)
            tvDescribe.isVisible = !model.remark.isNullOrEmpty()

            tvIp.text = "IP ${model.att}"

            ivShare.throttleClick {
                val shareModel =
                    ShareModel(
                        model.shareUrl,
                        "【${model.institutionName}】的主页",
                        model.imageUrl,
                        model.remark
                    )
                shareContent(model.id, 0, shareModel)
            }

            // No groups hides the tab strip and creates no pages; one group gets a pager with a
            // single fragment but no visible tabs.
            if (model.listGroupNode.isNullOrEmpty()) {
                tabLayout.visibility = View.GONE
                viewTabDivider.visibility = View.GONE
            } else {
                if (model.listGroupNode.size > 1) {
                    tabLayout.visibility = View.VISIBLE
                    viewTabDivider.visibility = View.VISIBLE
                    // Keeps every page alive, for example 4 groups give a limit of 3, so switching
                    // tabs does not recreate fragments.
                    binding.viewPager.offscreenPageLimit = model.listGroupNode.size - 1
                } else {
                    tabLayout.visibility = View.GONE
                    viewTabDivider.visibility = View.GONE
                }
                tabLayout.setViewPager(
                    binding.viewPager,
                    model.listGroupNode.map { it.name.let { s -> s ?: "" } }.toTypedArray(),
                    this@MediaPersonalMainActivity,
                    model.listGroupNode.map { MediaPersonalListFragment.create(it.id, model.isAnchorHomepage) }
                )
            }

            if (isFirstIn) {
                // On first load the first group is selected, or nothing when there are no groups.
                selectedTabId = model.listGroupNode?.getOrNull(0)?.id
            } else {
                val tabId = selectedTabId
                if (tabId != null) {
                    // Restore the tab that was selected before the refresh; falls back to the first tab
                    var index = 0
                    // The index stays 0 when the saved id is no longer present; with duplicate ids
                    // the last match wins.
                    model.listGroupNode?.forEachIndexed { i, group ->
                        if (group.id == tabId) {
                            index = i
                        }
                    }
                    tabLayout.currentTab = index
                    // Refreshes the tab strip so the selection drawn on screen matches currentTab
                    // after the pager has been rebuilt.
                    tabLayout.notifyDataSetChanged()
                }
            }
        }
    }
}
