/*
 * Builds a tabbed news screen. It asks ColumnViewModel for the column list, fills the ViewPager
 * with one ChildrenColumnFragment per column and mirrors them as tabs in a DslTabLayout linked
 * through ViewPager1Delegate. The view model's three LiveData streams switch the state layout
 * between content, empty and error. Every tab selection, and the first post after building, sends
 * a ColumnTabEvent on the default EventBus with that column's nav background and logo. The more
 * button opens ColumnMoreActivity with the column list and moves the tab to the index it returns.
 */
package com.welmenia.media.news.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.bumptech.glide.request.target.Target
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentColumnBinding
import com.welmenia.media.news.model.ColumnSelectModel
import com.welmenia.media.news.model.ColumnTabEvent
import com.welmenia.media.news.ui.getDefaultIndex
import com.welmenia.media.news.ui.adapter.ColumnTabAdapter
import com.welmenia.media.news.viewmodels.ColumnViewModel
import com.welmenia.media.style.model.Column
import com.welmenia.media.theme.SkinTheme
import com.sctvcloud.dsltablayout.DslTabLayout
import com.sctvcloud.dsltablayout.ViewPager1Delegate
import org.greenrobot.eventbus.EventBus

class ColumnFragment : BaseLazyFragment(R.layout.news_fragment_column) {

    private val binding: NewsFragmentColumnBinding by viewBinding()

    private val viewModel: ColumnViewModel by viewModels()

    /**
     * jumpId is passed to every column request and copied into every ColumnTabEvent; these three
     * flags are only read when tabs are built, so later changes don't restyle existing tabs.
     */
    @JvmField
    var jumpId: String? = null//定位的跳转Id

    @JvmField
    var isTopSearch = false//是否顶部搜索

    @JvmField
    var isImmersion = false//是否是沉侵式的

    override fun lazyInit() {

        // Results arrive through the observers registered below; the retry from the loading state
        // repeats the same request with the same jumpId.
        viewModel.getStaticColumns(jumpId)

        binding.stateLayout.onLoading {
            viewModel.getStaticColumns(jumpId)
        }

        // Each emission rebuilds the whole pager adapter and tab list from scratch.
        viewModel.columnTables.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            val fitlerColumn = it?.columns ?: emptyList()//新闻频道数据
            setupTabLayout(fitlerColumn, activePosition = it.activePosition)
            setupColumnMore(fitlerColumn)
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
    }

    private fun setupTabLayout(columns: List<Column>, activePosition: Int) {
        binding.viewPager.apply {
            // Keeps every other page alive, e.g. 5 columns gives 4; a list of 0 or 1 columns
            // passes -1.
            offscreenPageLimit = if (columns.size > 1) columns.size - 1 else -1
            adapter = ColumnTabAdapter(this@ColumnFragment, columns.map {
                ChildrenColumnFragment.create(
                    it,
                    isImmersion = isImmersion,
                    isTopSearch = isTopSearch
                )
            })
        }
        ViewPager1Delegate.install(binding.viewPager, binding.dslTabLayout)

        //初始化下可能要定位的index
        val defIndex = columns.getDefaultIndex(activePosition)
        // Tabs must exist before setCurrentItem so the default index points at a real tab.
        binding.dslTabLayout.addAllColumnTabItem(columns)
        binding.dslTabLayout.setCurrentItem(defIndex, true, true)
        binding.dslTabLayout.configTabLayoutConfig {

            // Immersive top-search mode depends on SkinTheme.isTopDark for text colours, a wide
            // 36x6dp gradient indicator and the more icon; every other mode uses a 14x2dp rounded
            // indicator in the primary colour.
            if (isImmersion && isTopSearch) {
                setTabSelectColor(
                    if (SkinTheme.isTopDark()) R.color.app_main_text_color_90.toColorInt() else R.color.app_def_main_color.toColorInt()
                )
                setTabDeselectColor(
                    if (SkinTheme.isTopDark()) R.color.app_main_text_color_60.toColorInt() else R.color.color_white_90.toColorInt()
                )

                binding.dslTabLayout.tabIndicator.apply {
                    setIndicatorStyle(2)
                    setIndicatorWidth(36f.dp2px().toInt())
                    setIndicatorHeight(6f.dp2px().toInt())
                    setIndicatorYOffset(7f.dp2px().toInt())
                    setIndicatorAnim(true)
                    // Gradient runs from the opaque colour to the same colour at alpha 0, so the
                    // indicator fades out along its width.
                    val drawable = DrawableCreator.Builder()
                        .setGradientColor(
                            //起始色
                            if (SkinTheme.isTopDark()) SkinTheme.colorPrimary() else R.color.app_def_main_color.toColorInt(),
                            //结束色
                            if (SkinTheme.isTopDark()) SkinTheme.colorPrimary()
                                .applyAlpha(0f) else R.color.app_def_main_color.toColorInt()
                                .applyAlpha(0f)
                        ).setGradientAngle(360).build()
                    setIndicatorDrawable(drawable)
                }
                binding.ivMore.setImageResource(if (SkinTheme.isTopDark()) R.mipmap.icon_nav_more_black else R.mipmap.icon_nav_more_white)
            } else {
                setTabSelectColor(SkinTheme.colorPrimary())
                setTabDeselectColor(R.color.app_main_text_color_60.toColorInt())
                binding.dslTabLayout.tabIndicator.apply {
                    setIndicatorStyle(2)
                    setIndicatorWidth(14f.dp2px().toInt())
                    setIndicatorHeight(2f.dp2px().toInt())
                    setIndicatorAnim(true)
                    setIndicatorDrawable(
                        DrawableCreator.Builder().setSolidColor(SkinTheme.colorPrimary())
                            .setCornersRadius(2f.dp2px()).build()
                    )
                }
                binding.ivMore.setImageResource(R.mipmap.icon_nav_more_black)
            }
            // The event uses the first selected index and the pager uses the last; posting defers
            // the event until the tab layout has finished its current pass.
            setOnSelectIndexChange { selectIndex, selectIndexList, smooth, selectFromTabLayout ->
                //取第一个选中的index
                val lastSelectIndex = selectIndexList.first()
                binding.dslTabLayout.post {
                    sendSwitchTabEvent(columns, lastSelectIndex)
                }
                // Forwards the change to the pager delegate so the ViewPager follows the tab.
                binding.dslTabLayout._viewPagerDelegate?.onSetCurrentItem(
                    selectIndex,
                    selectIndexList.last(),
                    smooth,
                    selectFromTabLayout
                )
            }
            // Icon columns load their image through Glide; other columns keep the default text
            // styling.
            setOnStyleItemView { itemView, position, selectIndexList ->
                val model = columns.getOrNull(position)
                if (model != null && model.isIconVisible) {
                    val imageView = onGetIcoStyleView(itemView, position) as? ImageView
                    imageView?.loadGlide(model.getImageUrl(selectIndexList)) {
                        val wDp = model.getImageWidth(selectIndexList)
                        val hDp = model.getImageHeight(selectIndexList)
                        var width: Int = wDp
                        var height: Int = hDp
                        // Caps the icon height at 22dp in pixels; e.g. at density 3 the cap is 66,
                        // so 120x90 becomes width 120*66/90 = 88 and height 66.
                        if (hDp > 22f.dp2px()) {//防止图片过大，按22dp高度等比缩放宽度
                            width = (wDp * 22f.dp2px() / hDp).toInt()
                            height = 22f.dp2px().toInt()
                        }
                        // A -1 in either size makes Glide load at the image's original size
                        // instead.
                        if (width == -1 || height == -1) {
                            width = Target.SIZE_ORIGINAL;height = Target.SIZE_ORIGINAL
                        }
                        override(width, height)
                    }
                } else {
                    onUpdateItemStyle(itemView, position, selectIndexList)
                }
            }
            // These lookups use the same ids as tablayout_text_image_item inflated in
            // addAllColumnTabItem, so the tab layout can tint the icon and title.
            setOnGetIcoStyleView { itemView, _ ->
                itemView.findViewById<View>(R.id.iv_image) as? AppCompatImageView
            }
            setOnGetTextStyleView { itemView, _ ->
                itemView.findViewById<View>(R.id.tv_title) as? AppCompatTextView
            }
        }
        //底部分割线
        if (isImmersion) {
            // Immersive top search leaves the bar transparent so content behind it shows; the
            // divider shows only in non-immersive mode.
            binding.tabLayoutRoot.setBackgroundResource(if (isTopSearch) R.color.transparent else R.color.app_def_main_color)
            binding.divider.isVisible = false
        } else {
            binding.tabLayoutRoot.setBackgroundResource(R.color.app_def_main_color)
            binding.divider.isVisible = true
        }

        //初始化
        binding.dslTabLayout.post {
            sendSwitchTabEvent(columns, binding.dslTabLayout.currentItemIndex)
        }
    }

    private fun setupColumnMore(columns: List<Column>) {
        binding.ivMore.throttleClick {
            // The current tab is read at click time, so the list marks whatever tab is selected
            // when the button is pressed.
            val currIndex = binding.dslTabLayout.currentItemIndex
            val tabItems = columns
                .mapIndexed { index, model ->
                    ColumnSelectModel(model.title, model.jumpId, index == currIndex)
                }

            val intent = Intent(requireContext(), ColumnMoreActivity::class.java)
            // The list is sent under key_tab_list; the chosen index comes back under
            // key_result_index.
            intent.putParcelableArrayListExtra("key_tab_list", tabItems as ArrayList<ColumnSelectModel>)
            mColumnMoreActivityLauncher.launch(intent)
        }
    }

    //选中项改变
    private fun sendSwitchTabEvent(
        columns: List<Column>?,
        itemIndex: Int
    ) {
        // getOrNull means an out-of-range index or a null list still posts an event, with null
        // navBg and logoImage but the same jumpId.
        val item = columns?.getOrNull(itemIndex)
        EventBus.getDefault().post(
            ColumnTabEvent(
                jumpColumnId = jumpId,
                navBg = item?.navBg,
                logoImage = item?.logoImage
            )
        )
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, as the Activity Result API requires.
     */
    private val mColumnMoreActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or non-OK results leave the current tab as it is; a missing index extra
            // becomes -1.
            if (it.resultCode == Activity.RESULT_OK) {
                val newIndex = it.data?.getIntExtra(
                    "key_result_index",
                    -1
                ) ?: -1
                binding.dslTabLayout.setCurrentItem(newIndex, true, true)
            }
        }

    /**
     * 将返回键分发给子fragment
     */
    override fun onBackClick(): Boolean {
        // Returns whether a child fragment consumed the back press.
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }

    /**
     * 为每个栏目添加tab项
     */
    private fun DslTabLayout.addAllColumnTabItem(columns: List<Column>) {
        // Clearing first keeps repeated column emissions from stacking duplicate tabs.
        this.removeAllViews()
        columns.forEach {
            val tabView: View = this.layoutInflater(R.layout.tablayout_text_image_item)
            val ivTab = tabView.findViewById<View>(R.id.iv_image) as? AppCompatImageView
            val tvTab = tabView.findViewById<View>(R.id.tv_title) as? AppCompatTextView
            // Icon tabs get no title text here; their image is loaded later by the style callback.
            if (!it.isIconVisible) {
                tvTab?.text = it.title
            }
            this.addView(tabView)
        }
    }
}
