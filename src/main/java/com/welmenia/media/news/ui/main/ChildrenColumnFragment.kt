/*
 * Shows one column in a lazily loaded fragment. lazyInit reads a Column and two flags from the
 * arguments that create stores. If the column has children, a ViewStub is inflated into a
 * second-level tab pager with one fragment per child. Otherwise a single fragment built from the
 * column's jump fields is placed in the container. The binding comes from a delegate that caches
 * it on the root view, and back presses are offered to the child fragments.
 */
package com.welmenia.media.news.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.replace
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnBinding
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnViewstubBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.model.Column
import com.welmenia.media.theme.SkinTheme

/**
 * 频道-子频道
 */
class ChildrenColumnFragment : BaseLazyFragment(R.layout.news_fragment_children_column) {

  /**
   * Resolved through requireView on each read, so reading it before the view exists or after it is
   * destroyed throws.
   */
  private val binding by ChildrenColumnViewBindingDelegate(this)

  /**
   * Holds the ViewStub's inflated root. A ViewStub can be inflated only once, so later lazyInit
   * calls reuse this view instead of inflating again.
   */
  private var mChildrenColumnView: View? = null

  override fun lazyInit() {
    val column = arguments?.getParcelable<Column>(KEY_COLUMN)
    val isImmersion = arguments?.getBoolean(KEY_IMMERSION, false) ?: false
    val isTopSearch = arguments?.getBoolean(KEY_TOP_SEARCH, false) ?: false

    // A missing or unparcelable column argument falls through to the empty state.
    if (column != null) {
      binding.stateLayout.showContent()

      // 判断有无子频道
      val children = column.children
      // Both null and empty children lists take the single-fragment path.
      if (!children.isNullOrEmpty()) {
        // 有子频道，显示 ViewStub 进行填充出 二级频道 布局
        binding.container.visibility = View.GONE
        if (mChildrenColumnView == null) {
          mChildrenColumnView = binding.viewStub.inflate()
        }
        mChildrenColumnView?.visibility = View.VISIBLE
        // Not null here, because it was either inflated just above or kept from an earlier call.
        setSubTabLayout(column, mChildrenColumnView!!, isImmersion, isTopSearch)
      } else {
        // 没有子频道，根据频道信息创建相应的 Fragment 进行展示
        val channelFragment = generateTypeFragment(column.jumpContentType, column.jumpId, column.jumpUrl, column.title)
        childFragmentManager.replace(channelFragment, R.id.container)
      }
    } else {
      binding.stateLayout.showEmpty()
    }
  }

  override fun onBackClick(): Boolean {
    // The result of the child fragment manager's back dispatch is handed back to the base class
    // unchanged.
    return FragmentUtils.dispatchBackPress(childFragmentManager)
  }

  /**
   * 设置二级 tab 布局
   */
  private fun setSubTabLayout(column: Column, parentView: View, isImmersion: Boolean, isTopSearch: Boolean) {
    val tabBinding = NewsFragmentChildrenColumnViewstubBinding.bind(parentView)

    // 设置 viewpager
    tabBinding.viewPager.offscreenPageLimit = if (column.children!!.size > 1) column.children!!.size - 1 else -1
    // Titles and fragments are mapped from the same children list in the same order, so tab i
    // matches page i. A null title becomes an empty string.
    tabBinding.tabLayout.setViewPager(tabBinding.viewPager, column.children?.map { it.title ?: "" }?.toTypedArray(), this,
      column.children?.map { generateTypeFragment(it.jumpContentType, it.jumpId, it.jumpUrl, it.title) })
    // Only when both flags are set does the bar turn transparent. Its colors then switch on
    // SkinTheme.isTopDark, either primary-based or white-based.
    if (isImmersion && isTopSearch) {
      tabBinding.tabLayout.setBackgroundResource(R.color.transparent)
      tabBinding.tabLayout.setTextSelectColor(if (SkinTheme.isTopDark()) SkinTheme.colorPrimary() else toColorInt(R.color.app_def_main_color))
      tabBinding.tabLayout.setTextUnselectColor(toColorInt(if (SkinTheme.isTopDark()) R.color.app_main_text_color_60 else R.color.color_white_60))
      tabBinding.tabLayout.setIndicatorColor(if (SkinTheme.isTopDark()) SkinTheme.colorPrimary().applyAlpha(0.08f) else toColorInt(R.color.color_white_8))
    } else {
      // The default style is a solid main-color bar with primary selected text and an 8%-alpha
      // primary indicator.
      tabBinding.tabLayout.setBackgroundResource(R.color.app_def_main_color)
      tabBinding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
      tabBinding.tabLayout.setTextUnselectColor(toColorInt(R.color.app_main_text_color_60))
      tabBinding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary().applyAlpha(0.08f))
    }
  }

  companion object {
    private const val KEY_COLUMN = "column"
    private const val KEY_IMMERSION = "immersion"
    private const val KEY_TOP_SEARCH = "top_search"

    /**
     * Packs the column and both flags into the arguments that lazyInit reads back with the same
     * keys.
     */
    fun create(column: Column, isImmersion: Boolean, isTopSearch: Boolean): ChildrenColumnFragment {
      return ChildrenColumnFragment().apply {
        arguments = bundleOf(KEY_COLUMN to column, KEY_IMMERSION to isImmersion, KEY_TOP_SEARCH to isTopSearch)
      }
    }
  }
}
