/*
 * Searches in one of two categories, chosen through a popup on the title. Type 1 shows application
 * results and type 2 shows report results. The keyword is read from the edit text, either from the
 * search button or from the keyboard's search action. Each search or category change calls
 * `switchFragmentType`, which places a fresh fragment with the keyword into `R.id.container`.
 * Until a keyword has been submitted, nothing is placed there.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.therouter.router.Autowired
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformActivitySearchBinding
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.popup.PlatformSearchPopup
import com.welmenia.media.utils.ResourcesCompat
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@PageTypeWhitelist
class PlatformSearchActivity : BaseActivity(R.layout.platform_activity_search) {

    // Binds to the first child of the content view set through the layout constructor
    private val binding: PlatformActivitySearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        PlatformActivitySearchBinding.bind(root)
    }

    /**
     * These router-annotated fields keep their defaults (no category switcher, type 1) unless
     * values arrive under these keys.
     */
    @Autowired(name = "is_search_window")
    @JvmField
    var isSearchWindow = false

    @Autowired(name = "search_to_type")
    @JvmField
    var mSearchType = 1
    /**
     * This stays null until the first search, so a category change made before any search loads no
     * fragment.
     */
    private var mSearchContent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)

        binding.ivBack.throttleClick {
            onBack(this@PlatformSearchActivity)
        }
        // The category switcher is visible only when the screen is opened as a search window.
        binding.tvTitle.visibility = if (isSearchWindow) View.VISIBLE else View.GONE
        binding.tvTitle.throttleClick {
            // The popup is destroyed on dismiss, so each click builds a new one seeded with the
            // current `mSearchType`.
            XPopup.Builder(this@PlatformSearchActivity)
                .atView(it)
                .hasShadowBg(false)
                .isLightStatusBar(true)
                .isDestroyOnDismiss(true)
                .asCustom(PlatformSearchPopup(this@PlatformSearchActivity, mSearchType) { value ->
                    mSearchType = value
                    // Only values 1 and 2 update the label; any other value keeps the old text,
                    // and `switchFragmentType` then loads nothing.
                    when (value) {
                        2 -> binding.tvTitle.text = ResourcesCompat.personAdviceString()
                        1 -> binding.tvTitle.text = toText(R.string.txt_apply_text)
                    }
                    // The current results are reloaded under the new category using the last
                    // submitted keyword.
                    switchFragmentType(mSearchType, mSearchContent)
                })
                .show()
        }
        binding.tvSearch.throttleClick {
            search()
        }
        // The search IME action is consumed by returning true; any other action returns false and
        // falls through to default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }

        // The keyboard is shown only if the edit text actually takes focus.
        if (binding.etSearch.requestFocus()) {
            KeyboardUtils.showSoftInput()
        }

        // On the first pass `mSearchContent` is null, so the container starts out empty.
        switchFragmentType(mSearchType, mSearchContent)
    }

    private fun search() {
        KeyboardUtils.hideSoftInput(this)
        // An empty field gives `""`, not null, so an empty search still loads a fragment with a
        // blank keyword.
        val search = binding.etSearch.text.toString()
        mSearchContent = search
        switchFragmentType(mSearchType, search)
        KjscStatisticsManager.instance.trackClick("搜索", searchContent = search)
    }

    /**
     * For example, type 2 with "abc" replaces the container with a report fragment whose keyword
     * is "abc". Type 3, or a null keyword, leaves the previous fragment in place.
     */
    private fun switchFragmentType(type: Int, keyword: String?) {
        val fragment = when (type) {
            2 -> {
                if (keyword != null)
                    startPlatformReport {
                        withString("keyword", keyword)
                        withInt("page_origin", 1)
                        withBoolean("isMine", false)
                        withBoolean("isClicked", true)
                    }
                else null
            }
            1 -> {
                if (keyword != null)
                    startPlatformApply {
                        withString("keyword", keyword)
                        withInt("page_origin", 1)
                        withBoolean("isMine", false)
                        withBoolean("isClicked", true)
                    }
                else null
            }
            else -> null
        }
        // No replacement happens when there is no fragment, so a null result never clears existing
        // results.
        if (fragment != null) {
            FragmentUtils.replace(supportFragmentManager, fragment, R.id.container)
        }
    }
}
