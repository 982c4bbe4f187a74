/*
 * Builds a navigation card made of a row of tabs above a looping banner, where each banner page
 * holds one tab's content list, and keeps the tabs and banner in step in both directions. convert
 * builds the tabs from propValue.dataList and turns each tab's contentList into a banner page. It
 * sizes the banner from the largest page once the adapter reports an item height. mFromUser is
 * shared between the two: the tab callback writes it and the banner's page listener reads it and
 * clears it, so a tab tap moves the banner without the banner moving the tabs again. paddingV and
 * paddingH are also provider fields, set in convert before the banner's height callback reads
 * paddingV.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.target.Target
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemDynamicNavigationBinding
import com.welmenia.media.news.databinding.NewsItemTablayoutDnBinding
import com.welmenia.media.news.ui.adapter.layout.BannerDyNavAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme
import com.sctvcloud.dsltablayout.DslTabLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

/**
 * owner is handed to the banner as its lifecycle owner, and columnId and columnName are passed on
 * to BannerDyNavAdapter.
 */
class ComponentDynamicNavigationProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemDynamicNavigationBinding>() {

    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: NewsItemDynamicNavigationBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // A new Banner is created on every bind and is shared by the tab callbacks and
        // getBannerView, so both drive the same instance.
        val mBanner = Banner<Any, BannerAdapter<Any, *>>(binding.root.context)
        // 组件卡片 背景
        if (MMKVTenantOwner.getUiStyle() == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        // Removes the views added by an earlier bind of this holder. If dataList is null the
        // method returns right after this, leaving the container empty.
        binding.container.removeAllViews()
        val dataList = item.propValue.dataList ?: return
        val tabView =
            getTabView(binding.container.context, dataList, mBanner).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dp2px(40f).toInt()
                )
            }
        val tabItemView = tabView.findViewById<DslTabLayout>(R.id.dslTabLayout)
        binding.container.addView(tabView)
        // tabLayout 内容
        val tabData = convertData(item)
        // 计算 tabLayout 子项中最大 item 数(未配置 limits 时最多6个)
        val bannerHeight = tabData.maxOfOrNull { it.size }?.coerceAtMost(item.propValue.limits?.toIntOrNull() ?: 6)
        // 根据 UI 风格设置内边距
        if (MMKVTenantOwner.getUiStyle() == 2) {
            // The padding is stored on the provider before the banner is built because the height
            // callback below reads paddingV later, when the adapter reports a height.
            paddingV = dp2px(8f).toInt()
            paddingH = dp2px(14f).toInt()
        } else {
            paddingV = dp2px(4f).toInt()
            paddingH = dp2px(20f).toInt()
        }
        // The callback gets one item height from BannerDyNavAdapter and sets the banner to full
        // width (-1) with height = height × rows + 2 × paddingV. For example, pages of 8, 3 and 5
        // items with limits "6" give 6 rows, so a 50 px item with 16 px padding gives 50×6+32 =
        // 332 px. With no tabs, bannerHeight is null and the size is left as it is.
        binding.container.addView(getBannerView(owner, item, tabData, tabItemView, mBanner) { height ->
            bannerHeight?.also { mBanner.layoutParams = LinearLayoutCompat.LayoutParams(-1,
                height * it + paddingV * 2) }
        }.apply {
            setPadding(
                paddingH,
                paddingV,
                paddingH,
                paddingV
            )
        })

    }

    private var mFromUser = false
    private var paddingV = 0
    private var paddingH = 0

    // 设置 tabItemView
    private fun getTabView(
        context: Context,
        columns: List<DataListModel>,
        mBanner: Banner<Any, BannerAdapter<Any, *>>
    ): View {
        // One tab view is added per column in column order, so a tab's index is also its index
        // into columns and into the banner pages.
        val mTabView = context.layoutInflater(R.layout.news_item_tablayout_dn)
        val mTabLayout = NewsItemTablayoutDnBinding.bind(mTabView).dslTabLayout
        mTabLayout.removeAllViews()
        columns.forEach { column ->
            val tabTextAndImageView = mTabLayout.layoutInflater(R.layout.tablayout_text_image_dy)
            //图标
            val iv_image = tabTextAndImageView.findViewById<View>(R.id.iv_image) as? AppCompatImageView
            //标题
            val tv_title = tabTextAndImageView.findViewById<View>(R.id.tv_title) as? AppCompatTextView
            // Only text tabs get a title here. A title longer than 10 characters keeps its first
            // 10 plus "...", so a 14-character title shows 10 characters and then "...". Icon tabs
            // get their image in setOnStyleItemView.
            if (!column.isIconVisible) {
                tv_title?.text = column.title?.run {
                    if (length > 10) substring(0, 10) + "..." else this
                }
            }
            mTabLayout.addView(tabTextAndImageView)
        }
        mTabLayout.configTabLayoutConfig {
            // 设置 tab 选中 未选中 文字颜色
            setTabSelectColor(SkinTheme.colorPrimary())
            //将值传给tabLayout 设置文字颜色
            setTabDeselectColor(R.color.app_main_text_color_60.toColorInt())
            mTabLayout.tabIndicator.run {
                //设置 tabIndicator 的样式
                setIndicatorStyle(2)
                setIndicatorWidth(dp2px(14f).toInt()) //tabIndicator 的宽度
                setIndicatorHeight(dp2px(2f).toInt()) //tabIndicator 的高度
                setIndicatorAnim(true) //是否需要颜色渐变的动画
                setIndicatorDrawable(DrawableCreator.Builder().apply {
                    setSolidColor(
                        SkinTheme.colorPrimary()
                    )
                    //设置每个角的圆角半径
                    setCornersRadius(dp2px(2f))
                }.build())
            }
            // A change with currentSelectFlag set opens details for the column at the last
            // selected index, using its jump fields. Any other change records whether the user
            // made it and, for user changes, moves the banner to the tab index plus one.
            setOnSelectIndexChange { currentSelectIndex, selectIndexList, currentSelectFlag, fromUser ->
                if (currentSelectFlag) {
                    val cal =
                        columns.getOrNull(selectIndexList.last())
                    cal?.jumpId.let { id ->
                        context.startDetails(
                            cal?.jumpType,
                            cal?.jumpContentType,
                            id,
                            cal?.jumpUrl,
                            cal?.relatedColumnName
                        )
                    }
                } else {
                    // Recorded so onPageSelected can tell a banner move caused by this tab tap
                    // from one caused by a swipe or by auto-looping.
                    mFromUser = fromUser
                    //手动滑动tabLayItem,同步BannerView
                    if (fromUser && mBanner != null) {
                        mBanner.setCurrentItem(selectIndexList.last() + 1)
                    }
                }
            }
            //更新 tab 样式
            setOnStyleItemView { jumpView, position, isSelect ->
                val data = columns.getOrNull(position)
                // Icon tabs load the image for the current state at 22dp when selected and 20dp
                // otherwise. The width keeps the image's aspect ratio using integer math: a 60×20
                // image at 22 px high gets 66 px wide. A result of -1 switches both sizes to
                // Target.SIZE_ORIGINAL.
                if (data != null && data.isIconVisible) {
                    val iv_image =
                        getOnGetIcoStyleView().invoke(jumpView, position) as? ImageView
                    iv_image?.let { iv ->
                        val height =
                            if (isSelect) dp2px(22f).toInt() else dp2px(20f).toInt()
                        iv.loadGlide(data.getImageUrl(isSelect)) {
                            // override 设置图片的长宽 以此控制图片
                            var widthHormel =
                                data.getImageWidth(isSelect) * height / data.getImageHeight(isSelect)
                            var heightHx = height
                            if (widthHormel == -1 || heightHx == -1) {
                                widthHormel = Target.SIZE_ORIGINAL
                                heightHx = Target.SIZE_ORIGINAL
                            }
                            override(widthHormel, heightHx)
                        }
                    }
                } else {
                    // Text tabs fall back to the default item styling, which uses the select and
                    // deselect colors set above.
                    onUpdateItemStyle(jumpView, position, isSelect)
                }
            }
            //获取 tab icon 样式
            setOnGetIcoStyleView { jumpView, _ ->
                jumpView.findViewById<View>(R.id.iv_image) as? AppCompatImageView
            }
            //获取 tab 文字样式
            setOnGetTextStyleView { jumpView, _ ->
                jumpView.findViewById<View>(R.id.tv_title) as? AppCompatTextView
            }
        }
        return mTabView
    }

    // 设置 bannerView
    private fun getBannerView(
        owner: LifecycleOwner,
        propModel: ComponentStyleModel,
        dataList: List<MutableList<DataListModel>>,
        tabItemView: DslTabLayout?,
        mBanner: Banner<Any, BannerAdapter<Any, *>>,
        byLambda: (Int) -> Unit
    ): Banner<Any, BannerAdapter<Any, *>> {
        //自动轮播启用
        mBanner.isAutoLoop(propModel.propValue.switchInterval != 0)
        //自动轮播间隔
        mBanner.setLoopTime((propModel.propValue.switchInterval?:3) * 1000L)
        // Auto-loop runs unless switchInterval is exactly 0, so a null interval loops every 3 s
        // and an interval of 5 gives 5000 ms. The adapter's height callback is forwarded to
        // byLambda, and the lifecycle observer ties the banner to owner.
        mBanner.setAdapter(
            BannerDyNavAdapter(
                mBanner.context,
                propModel,
                dataList,
                columnId,
                columnName
            ) { height -> byLambda.invoke(height) } as BannerAdapter<Any, *>).apply {
            // 设置生命周期
            addBannerLifecycleObserver(owner)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // When the page change did not come from a tab tap, the tabs follow the
                    // banner. The banner position is passed to setCurrentItem unchanged.
                    if (!mFromUser) {
                        tabItemView?.setCurrentItem(position) //手动滑动 bannerView , 同步 tabLayItem
                    }
                    // The flag is cleared after every page change, so only the one page move
                    // caused by a tab tap skips syncing the tabs.
                    mFromUser = false
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
        return mBanner
    }

    // 转换数据
    private fun convertData(item: ComponentStyleModel): List<MutableList<DataListModel>> {
        // Produces one inner list per tab in dataList order, and a null contentList becomes an
        // empty list. This keeps banner page i matched to tab i even when a tab has no content.
        val contents = mutableListOf<MutableList<DataListModel>>()
        item.propValue.dataList?.forEach { tabRootModel ->
            contents.add(tabRootModel.contentList?.toMutableList() ?: mutableListOf<DataListModel>())
        }
        return contents
    }
}
