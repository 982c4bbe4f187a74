/*
 * Shows a message-settings screen with two bulk actions, marking every message read and clearing
 * all messages, each confirmed through a dialog before the view model is called. The view model
 * reports each result through its own LiveData; on success the activity posts a Boolean event
 * under a matching LiveEventBus key and then closes.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMessageSettingBinding
import com.welmenia.media.center.viewmodels.MessageSettingViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager

//##-----------------------------
//## 消息设置界面
//##-----------------------------

class MessageSettingActivity : BaseActivity(R.layout.center_activity_message_setting) {

    //##--------绑定界面----
    private val binding by viewBinding<CenterActivityMessageSettingBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.txt_message_setting)

        //##-------------------------
        //## 全部已读
        //##-------------------------
        binding.tvReadAll.throttleClick {
            // The view model call runs only from the dialog's confirm callback, so a tap alone
            // changes nothing.
            DialogManager.showMessageDialog(
                this@MessageSettingActivity,
                message = R.string.center_read_all_news.toText(),
                onConfirm = { viewModel.messageAllRead() }
            )
        }
        // The observer is tied to this activity's lifecycle; a false result leaves the screen open
        // with no further handling.
        viewModel.readAllLiveData.observe(this) { isSuccess ->
            if (isSuccess) {
                // The event is posted before finish() so it goes out while this screen still
                // exists.
                LiveEventBus.get("message_read_all", Boolean::class.java).post(true)
                finish()
            }
        }

        //##-------------------------
        //## 清空所有消息
        //##-------------------------
        binding.tvClearAll.throttleClick {
            DialogManager.showMessageDialog(
                this@MessageSettingActivity,
                message = R.string.center_read_all_news_confirm.toText(),
                positiveText = R.string.center_clear.toText(),
                onConfirm = { viewModel.clearMessageList() }
            )
        }
        // Same pattern as the read-all result, but using the clear-specific LiveData and event
        // key.
        viewModel.clearMessageLiveData.observe(this) { isSuccess ->
            if (isSuccess) {
                LiveEventBus.get("message_clear", Boolean::class.java).post(true)
                finish()
            }
        }
    }

    //##----------
    //## 消息设置ViewModel
    //##----------
    private val viewModel by viewModels<MessageSettingViewModel>()
}
