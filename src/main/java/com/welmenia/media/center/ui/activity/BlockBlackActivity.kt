/*
 * Shows two tabs of user lists, one per entry in titles, each backed by a BlackBlockFragment
 * created with "1" or "2". The size of titles sets the page count, and the same array is handed to
 * the tab layout as labels, so labels and pages must stay in the same order. The tab indicator and
 * selected text use the skin theme's primary colour, and the back button finishes the screen.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterAccountFragmentBinding
import com.welmenia.media.center.ui.fragment.BlackBlockFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.extensions.viewBinding

@PageWhitelist
@PageTypeWhitelist
class BlockBlackActivity : BaseActivity(R.layout.center_account_fragment) {

  private val binding by viewBinding<CenterAccountFragmentBinding>()

  /**
   * Index 0 pairs with fragment "1" and index 1 with "2"; any extra title would add a page that
   * also gets "2".
   */
  private val titles = arrayOf(toText(R.string.center_black_user), toText(R.string.center_block_user))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    showTitleBarLightCompat(binding.titleRoot)

    //返回按钮
    binding.ivBack.throttleClick {
      finish()
    }

    // With only two pages, a limit of 2 keeps both fragments attached while the user swipes.
    binding.viewPager2.offscreenPageLimit = 2
    binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
      override fun createFragment(position: Int): Fragment {
        return if (position == 0) BlackBlockFragment.create("1")
        else BlackBlockFragment.create("2")
      }

      override fun getItemCount(): Int {
        return titles.size
      }
    }

    binding.tabLayout.setViewPager(binding.viewPager2, titles)

    // Colours are read once in onCreate, so a later skin change is not shown until the activity is
    // recreated.
    binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
    binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
  }


}
