/*
 * Shows the invite-group settings page, which either lets the user enter a group code or shows the
 * group they already joined with options to change the code or leave it. On create it asks the
 * view model for the current invite group. GroupSetStateCollector then collects the view model's
 * single UI state flow and calls back into initNotInviteUser or initInvitedUser to switch between
 * the two panels. User actions only write groupCode on the view model and call its save, edit or
 * quit methods, and their results come back through the same flow.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityGroupSetBinding
import com.welmenia.media.center.model.InvitedGroupModel
import com.welmenia.media.center.viewmodels.GroupSetViewModel
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.dialog.ModifyGroupDialog
import com.welmenia.media.theme.SkinTheme

import kotlinx.coroutines.launch

@PageWhitelist
@PageTypeWhitelist
class GroupSetActivity : BaseActivity(R.layout.center_activity_group_set) {

    /**
     * Bound lazily to the root of the layout passed to BaseActivity, so it must not be read before
     * super.onCreate has set the content view; NONE skips locking because it is read from
     * onCreate, click handlers and the main-thread lifecycle scope.
     */
    private val binding: CenterActivityGroupSetBinding by lazy(LazyThreadSafetyMode.NONE) {
        CenterActivityGroupSetBinding.bind(FragmentContainerRootView.invoke(this))
    }

    private val viewModel:GroupSetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so it has to come after super.onCreate.
        showTitleBarLightCompat(binding.titleBar)
        initObserver()
    }

    /**
     * 监听状态
     */
    private fun initObserver(){
        // Starts loading the current user's invite group; its loading and result states arrive
        // through singleUiStateFlow and decide which panel is shown.
        viewModel.getInviteGroupByUser()
        // Collection runs in the activity's lifecycle scope, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.singleUiStateFlow.collect(GroupSetStateCollector(this@GroupSetActivity, this))
        }
    }

    /**
     * 当前用户没有邀请
     */
    internal fun initNotInviteUser(){
        // Shows the entry panel and hides the modify panel; the collector calls this when the
        // loaded model has no inviteGroupId.
        binding.clAddGroup.visibility = View.VISIBLE
        binding.clModifyGroup.visibility = View.GONE
        binding.etGroup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps viewModel.groupCode in step with the field on every edit, so
                // saveInviteGroup reads the typed code without touching the view.
                viewModel.groupCode = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //保存按钮样式
        binding.btnSaveGroup.background = DrawableCreator.Builder()
            .setCornersRadius(dp2px(90f))
            .setSolidColor(SkinTheme.colorPrimary())
            .build()
        // Empty or whitespace-only input, such as two spaces, shows a prompt and never reaches
        // saveInviteGroup.
        binding.btnSaveGroup.throttleClick{
            if (viewModel.groupCode.isNullOrBlank()){
                toast(R.string.center_input_group_code)
                return@throttleClick
            }
            viewModel.saveInviteGroup()
        }
    }

    /**
     * 当前用户已经邀请
     */
    internal fun initInvitedUser(model: InvitedGroupModel?){
        // Shows the joined-group panel; a null model leaves tvGroup empty.
        binding.clAddGroup.visibility = View.GONE
        binding.clModifyGroup.visibility = View.VISIBLE
        binding.tvGroup.text = model?.name

        // The modify button takes the theme's primary color for its text and the same color at 8%
        // alpha for a background with a 90dp corner radius.
        binding.btnModifyGroup.setTextColor(SkinTheme.colorPrimary())
        //修改按钮样式
        binding.btnModifyGroup.background = DrawableCreator.Builder()
            .setCornersRadius(dp2px(90f))
            .setSolidColor(SkinTheme.colorPrimary().applyAlpha(0.08f))
            .build()
        //修改邀请码
        binding.btnModifyGroup.throttleClick {
            // The code returned by the dialog replaces groupCode before editInviteGroup runs, so
            // the edit uses the dialog's value, not the entry field.
            ModifyGroupDialog.showDialog(this@GroupSetActivity) { code ->
                viewModel.groupCode = code
                viewModel.editInviteGroup()
            }
        }
        //退出邀请团队
        binding.btnExitGroup.throttleClick {
            // quitInviteGroup runs only through the callback handed to the message dialog, never
            // directly on click.
            DialogManager.showMessageDialog(this@GroupSetActivity,toText(R.string.center_quite_group_by_sure),null,null,{
                viewModel.quitInviteGroup()
            },null)
        }
    }



}
