/*
 * Shows a list of locally saved tag strings and lets the user add, edit and delete them through a
 * centered dialog, with at most 20 tags. On create, the JSON string in
 * MMKVAppSettings.localUserTags is parsed into a list and given to the adapter. Each change
 * updates the adapter first, then writes the adapter's whole item list back to the same setting on
 * the IO dispatcher. After the initial load, an add or a delete, updateAddTagEnable checks the
 * count again and dims or restores the add button.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.google.gson.GsonBuilder
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityUserTagBinding
import com.welmenia.media.center.databinding.CenterAddTagDialogBinding
import com.welmenia.media.center.ui.adapter.UserTagAdapter
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSelectionEnd
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserTagActivity : BaseActivity(R.layout.center_activity_user_tag) {
    private val binding: CenterActivityUserTagBinding by viewBinding()
    val mAdapter = UserTagAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.divider {
            setDrawable(com.welmenia.media.center.R.drawable.divider_line_bg)
            setEndVisible(true)
        }
        lifecycleScope.launch {
            // Gson parses the stored JSON into a list of strings, and await suspends until that
            // finishes, so the adapter never receives a partial list.
            val deferred = async {
                GsonUtils.fromJson<List<String>>(
                    MMKVAppSettings.localUserTags,
                    GsonUtils.getListType(String::class.java)
                )
            }
            mAdapter.submitList(deferred.await())
            // Runs after the list is submitted, so 20 saved tags disable adding at once.
            updateAddTagEnable()
        }
        binding.btnAddTag.throttleClick {
            showTagDialog {
                // Inserting at index 0 puts the new tag at the top of the list and first in the
                // saved JSON array.
                mAdapter.add(0, it)
                lifecycleScope.launch {
                    // The item list is read on the main thread before switching to IO, and the
                    // whole list replaces the stored string rather than appending to it.
                    val items = mAdapter.items
                    // Persist the tag list off the main thread
                    withContext(Dispatchers.IO) {
                        MMKVAppSettings.localUserTags = GsonBuilder().serializeNulls().create()
                            .toJson(items, GsonUtils.getListType(String::class.java))
                    }
                    updateAddTagEnable()
                }
            }
        }
        // The edit dialog opens filled with the clicked tag, and its result overwrites that same
        // position.
        mAdapter.addOnDebouncedChildClick(R.id.btn_edit) { _, _, position ->
            showTagDialog(mAdapter.getItem(position)) {
                // An edit keeps the count unchanged, so the add button state is not checked again
                // here.
                mAdapter.set(position, it)
                lifecycleScope.launch {
                    val items = mAdapter.items
                    withContext(Dispatchers.IO) {
                        MMKVAppSettings.localUserTags = GsonBuilder().serializeNulls().create()
                            .toJson(items, GsonUtils.getListType(String::class.java))
                    }
                }
            }
        }
        // The delete runs at once without a confirmation step, then the shortened list is saved.
        mAdapter.addOnDebouncedChildClick(R.id.btn_delete) { _, _, position ->
            mAdapter.removeAt(position)
            lifecycleScope.launch {
                val items = mAdapter.items
                withContext(Dispatchers.IO) {
                    MMKVAppSettings.localUserTags = GsonBuilder().serializeNulls().create()
                        .toJson(items, GsonUtils.getListType(String::class.java))
                }
            }
            updateAddTagEnable()
        }
    }

    fun updateAddTagEnable() {
        runOnUIThread(50) {
            // At most 20 tags may be added
            if (mAdapter.itemCount >= 20) {
                binding.btnAddTag.drawableBackground(alpha = 0.37f)
                // Clearing both isEnabled and isClickable stops the throttled click handler from
                // opening the dialog.
                binding.btnAddTag.isEnabled = false
                binding.btnAddTag.isClickable = false
            } else {
                binding.btnAddTag.drawableBackground(alpha = 1f)
                binding.btnAddTag.isEnabled = true
                binding.btnAddTag.isClickable = true
            }
        }
    }

    /**
     * A null tag opens an empty dialog for adding, and a non-null tag opens it prefilled for
     * editing; ok receives the entered text.
     */
    private fun showTagDialog(
        tag: String? = null,
        ok: (String) -> Unit = {},
    ) {
        // Drag, outside touches and back presses are all turned off, so only cancel, the close
        // icon or a valid confirm can close the dialog.
        DialogEngine<CenterAddTagDialogBinding>(this@UserTagActivity)
            .setPopupType(PopupType.CENTER)
            .setViewBinding(CenterAddTagDialogBinding::inflate)
            .enableDrag(false)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setOnCreateListener { binding, controller ->
                binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
                binding.tvSure.drawableBackground()
                binding.tvMessage.setSelectionEnd(tag)
                binding.tvCancel.throttleClick {
                    controller.dismiss(50)
                }
                binding.ivClose.throttleClick {
                    controller.dismiss(50)
                }
                binding.tvSure.throttleClick {
                    val content = binding.tvMessage.text?.toString()
                    // Null or empty input keeps the dialog open and skips ok; text made only of
                    // spaces is still accepted.
                    if (content.isNullOrEmpty()) return@throttleClick
                    ok(content)
                    controller.dismiss(50)
                }
            }
            .show()
    }
}
