/*
 * Shows a screen for choosing a push target, with one ViewPager2 page per tab that
 * ApplyObjectViewModel loads. onCreate registers observers for the view model's error, empty and
 * tab LiveData, and each one moves the shared state layout into its matching state. A search
 * screen opened from the search icon can finish this one. When the search returns RESULT_OK, its
 * data is handed back unchanged to whoever started this activity.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformObjectMainActivityBinding
import com.welmenia.media.platform.viewmodels.ApplyObjectViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme

/**
 * @className ApplyObjectActivity
 * @description 选择推送对象（媒群）
 **/
class ApplyObjectActivity :
    BaseActivity(R.layout.platform_object_main_activity) {

    // Binds the root view inflated from the layout passed to the constructor
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The layout comes from the res id given to the base constructor, so this lazy lookup only
        // works after super.onCreate; any earlier first access throws.
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        PlatformObjectMainActivityBinding.bind(contentView)
    }

    private val viewModel by viewModels<ApplyObjectViewModel>()

    private val mApplyObjectSearchActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a confirmed search result is relayed; cancelling search returns here without
            // closing this screen.
            if (it.resultCode == Activity.RESULT_OK) {
                val result = it.data
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleRoot)

        binding.ivBack.throttleClick {
            onBack()
        }

        // Sets getTabs as the retry action, then enters the loading state until an observer below
        // switches it.
        binding.stateLayout.onRefresh {
            viewModel.getTabs()
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.tabLiveData.observe(this) {

            binding.stateLayout.showContent()

            // A new adapter is built on every tab emission, so a refresh replaces all pages.
            binding.viewPager2.adapter = ApplyObjectTabAdapter(this, it)
            // Titles come from the same list in the same order, so the title at position i labels
            // the page for item i.
            binding.tabLayout.setViewPager(binding.viewPager2, it.map { it.name }.toTypedArray())
            binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        }

        binding.ivSearch.throttleClick {

            mApplyObjectSearchActivityLauncher
                .launch(Intent(this@ApplyObjectActivity, ApplyObjectSearchActivity::class.java))
        }
    }
}
