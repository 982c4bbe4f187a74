/*
 * Hosts a single fragment chosen by generateTypeFragment from the jump fields, under a title bar
 * showing jumpTitle. A null content type falls back to "1". The public @JvmField fields are read
 * in onCreate, so they must be filled before it runs.
 */
package com.welmenia.media.news.ui.main

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.base.BaseActivity
import kotlin.LazyThreadSafetyMode

/**
 * 独立应用启动界面
 */
class EjectMainActivity : BaseActivity(R.layout.news_activity_eject) {

  private val binding by lazy(LazyThreadSafetyMode.NONE, EjectMainBindingFactory(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showTitleBarLightCompat(binding.titleBar)
    setTitleCompat(binding.titleBar, title = jumpTitle)
    FragmentUtils.replace(supportFragmentManager, generateTypeFragment(jumpContentType ?: "1", jumpId, jumpUrl, jumpTitle), R.id.container)
  }

  override fun onBackPressed() {
    // Back presses go to the fragments first, and the activity's own back handling runs only when
    // the dispatch returns true.
    if (FragmentUtils.dispatchBackPress(supportFragmentManager)) {
      super.onBackPressed()
    }
  }

  @JvmField
  var jumpContentType: String? = null

  @JvmField
  var jumpId: String? = null

  @JvmField
  var jumpUrl: String? = null

  @JvmField
  var jumpTitle: String? = null
}
