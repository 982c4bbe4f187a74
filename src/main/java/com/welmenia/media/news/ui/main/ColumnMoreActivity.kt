/*
 * Lists the tabs passed under KEY_TAB_LIST as pill-shaped chips in a flexbox, with checked tabs
 * drawn in the skin's primary color. Tapping a chip returns its index under KEY_RESULT_INDEX with
 * RESULT_OK and finishes the activity. The binding is built lazily by ColumnMoreBindingFactory
 * from the content root, so it can be read only after the layout is set.
 */
package com.welmenia.media.news.ui.main

import android.content.Intent
import android.os.Bundle
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.substringEllipsizeEnd
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityColumnMoreBinding
import com.welmenia.media.news.databinding.NewsItemColumnMoreBinding
import com.welmenia.media.news.model.ColumnSelectModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme
import kotlin.LazyThreadSafetyMode

/**
 * 频道更多页面
 */
class ColumnMoreActivity : BaseActivity(R.layout.news_activity_column_more) {

  /**
   * Unsynchronized lazy initialization, which this code reads only from onCreate and the method it
   * calls.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE, ColumnMoreBindingFactory(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showTitleBarLightCompat(binding.titleBar)
    // The title bar's right button closes the page through onBack.
    binding.titleBar.setOnRightListener { onBack() }

    // 获取当前 tab 数据
    val tabList = intent.getParcelableArrayListExtra<ColumnSelectModel>(KEY_TAB_LIST)
    // A missing extra gives an empty list, so no chips are added.
    addFlexboxLayoutChildView(tabList ?: emptyList())
  }

  private fun addFlexboxLayoutChildView(tabList: List<ColumnSelectModel>) {
    // Clearing first keeps a repeated call from stacking duplicate chips.
    binding.flexboxLayout.removeAllViews()
    tabList.forEachIndexed { index, item ->
      val childView = binding.flexboxLayout.layoutInflater(R.layout.news_item_column_more)
      val itemBinding = NewsItemColumnMoreBinding.bind(childView)

      // Long titles are shortened by substringEllipsizeEnd with a limit of 10.
      itemBinding.tvTitle.text = item.title.substringEllipsizeEnd(10)
      // Checked chips get primary text and a pill with a 6%-alpha primary fill and a 1f primary
      // stroke. Unchecked chips get plain grey fill and no stroke.
      if (item.isChecked) {
        itemBinding.tvTitle.setTextColor(SkinTheme.colorPrimary())
        itemBinding.tvTitle.background = DrawableCreator.Builder()
          .setCornersRadius(100f)
          .setSolidColor(SkinTheme.colorPrimary().applyAlpha(0.06f))
          .setStrokeWidth(1f)
          .setStrokeColor(SkinTheme.colorPrimary())
          .build()
      } else {
        itemBinding.tvTitle.setTextColor(toColorInt(R.color.app_main_text_color_90))
        itemBinding.tvTitle.background = DrawableCreator.Builder()
          .setCornersRadius(100f)
          .setSolidColor(toColorInt(R.color.color_F6F6F6))
          .build()
      }

      // The index is the item's position in tabList, which the caller can map back to its own
      // list.
      childView.throttleClick {
        setResult(RESULT_OK, Intent().apply {
          putExtra(KEY_RESULT_INDEX, index)
        })
        finish()
      }
      binding.flexboxLayout.addView(childView)
    }
  }

  companion object {

    const val KEY_TAB_LIST = "key_tab_list"

    const val KEY_RESULT_INDEX = "key_result_index"
  }
}
