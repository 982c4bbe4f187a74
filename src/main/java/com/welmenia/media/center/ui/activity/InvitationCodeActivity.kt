/*
 * Shows invite-code material in a banner and lets the user share the banner page currently shown
 * as an image. The state layout starts in loading, and its refresh action asks CodeViewModel for
 * the invite code. The view model's empty, error and code LiveData then switch the layout to
 * empty, error or content. On a code result, the banner is filled with the returned urls and a
 * link that may carry source and activityId, and a row of share targets is built below it. Picking
 * a target renders the visible page to a bitmap, saves it, and shares the saved file path.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.drawToBitmap
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityInvitationCodeBinding
import com.welmenia.media.center.viewmodels.CodeViewModel
import com.welmenia.media.center.ui.adapter.InvitationCodeAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.share.ThirdPartyBuilder
import com.welmenia.media.style.share.shareCommonItems
import com.welmenia.media.style.share.shareImagePath
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.extensions.viewBinding

@PageWhitelist
@PageTypeWhitelist
class InvitationCodeActivity : BaseActivity(R.layout.center_activity_invitation_code) {
    private val binding by viewBinding<CenterActivityInvitationCodeBinding>()
    private val viewModel by viewModels<CodeViewModel>()
    /**
     * Read only when a code result arrives, and used only if both this and source are non-empty at
     * that moment.
     */
    @JvmField
    var source: String? = null
    @JvmField
    var activityId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.stateLayout.onRefresh {
            viewModel.getInviteCode()
        }.showLoading()
        viewModel.run {
            emptyLiveData.observe(this@InvitationCodeActivity) {
                binding.stateLayout.showEmpty()
            }
            errorLiveData.observe(this@InvitationCodeActivity) {
                binding.stateLayout.showError()
            }
            codeLiveData.observe(this@InvitationCodeActivity) {
                binding.stateLayout.showContent()
                binding.banner.run {
                    setBannerGalleryEffect(55, 12)
                    setIndicator(binding.indicator, false)
                    setIndicatorSelectedWidth(15f.dp2px().toInt())
                    val pathUrl = it.inviteCode
                    // Append the campaign parameters to the invite link only when both are present
                    val adapter =
                        if (!source.isNullOrEmpty() && !activityId.isNullOrEmpty()) {
                            // Example: inviteCode "p?x=1" with source "s" and activityId "a" gives
                            // "p?x=1&source=s&activityId=a".
                            InvitationCodeAdapter(it.urls, "${pathUrl}&source=${source}&activityId=${activityId}")
                        } else {
                            InvitationCodeAdapter(it.urls, pathUrl)
                        }
                    setAdapter(adapter)
                    isAutoLoop(false)
                    setIndicatorSelectedColor(SkinTheme.colorPrimary())
                    // The share items are mapped from shareCommonItems in the same order, so the
                    // index given to the click callback below maps straight back to
                    // shareCommonItems[item].
                    val thirdPartys = shareCommonItems.map { ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title) }
                    val list = ThirdPartyBuilder.Builder()
                        .add(thirdPartys)
                        .textColor(R.color.app_main_text_color_90.toColorInt())
                        .build()
                    list.buildInPageRecyclerView(binding.thirdPartyContainer) { item ->
                        val model = shareCommonItems[item]
                        // currentItem is the banner page in view. If no view holder is returned,
                        // nothing is shared, and the image is shared only when saving reports
                        // success.
                        adapter.getViewHolder(currentItem)?.let { view ->
                            view.drawToBitmap().saveBitmapToDir("Invite_") { result, imagePath ->
                                if (result) shareImagePath(imagePath, model)
                            }
                        }
                    }
                }
            }
        }
    }
}
