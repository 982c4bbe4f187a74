/*
 * Shows a contacts screen whose data comes from ContactViewModel, with a state layout covering
 * loading, error, empty and content states. Each emission of contactsLiveData rebuilds the left
 * tab strip with one tab per category. Selecting a tab turns that category's address book into a
 * pinyin-ordered list and submits it to ContactAdapter. Tapping a contact that has a phone number
 * offers to dial it. The right-side character index scrolls the list to the first entry under the
 * chosen letter.
 */
package com.welmenia.media.service.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceActivityContactBinding
import com.welmenia.media.service.databinding.ServiceLeftTabBinding
import com.welmenia.media.service.model.ContactDataModel
import com.welmenia.media.service.ui.adapter.ContactAdapter
import com.welmenia.media.service.utils.createHead
import com.welmenia.media.service.utils.createServiceCNPinyinList
import com.welmenia.media.service.viewmodels.ContactViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.text.CharIndexView

class ServiceContactsActivity : BaseActivity(R.layout.service_activity_contact) {

    private val binding: ServiceActivityContactBinding by viewBinding()

    private val viewModel: ContactViewModel by viewModels()

    private val mAdapter : ContactAdapter by lazy { ContactAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        binding.ivBack.throttleClick { finish() }

        // getContacts is the retry action. The layout stays in the loading state until one of the
        // three observers below switches it.
        binding.stateLayout.onRefresh {
            viewModel.getContacts()
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter

        // Tabs are cleared before they are re-added, so tab index i always corresponds to
        // contacts[i]. The selection handler relies on this mapping.
        viewModel.contactsLiveData.observe(this) { contacts ->
            binding.stateLayout.showContent()
            binding.tabLayout.run {
                removeAllViews()
                contacts.forEach { item ->
                    ServiceLeftTabBinding.inflate(layoutInflater).let { tab ->
                        tab.tvTitle.text = item.name
                        addView(tab.root)
                    }
                }
                configTabLayoutConfig {
                    setTabSelectColor(SkinTheme.colorPrimary())
                    tabIndicator.setIndicatorDrawable(
                        DrawableCreator.Builder()
                            .setSolidColor(SkinTheme.colorPrimary())
                            .build()
                    )
                    setOnGetTextStyleView { view, _ ->
                        ServiceLeftTabBinding.bind(view).tvTitle
                    }
                    // getOrNull makes a selection past the end of contacts return without changing
                    // the list.
                    setOnSelectIndexChange { _, selectIndexList, _, _ ->
                        val dataModel: ContactDataModel? = contacts.getOrNull(selectIndexList.first())
                        dataModel ?: return@setOnSelectIndexChange
                        // The address book is converted, the head entries are inserted at position
                        // 0, and the combined list is converted again so the head entries go
                        // through the same conversion. If addressBookList is null, every safe call
                        // yields null and submitList(null) empties the list.
                        dataModel.addressBookList?.run {
                            createServiceCNPinyinList()
                        }?.apply {
                            (createHead() ?: emptyList()).also {
                                addAll(0, it)
                            }
                        }?.run {
                            createServiceCNPinyinList()
                        }?.apply {
                            // A list of zero or one entries is left in its current order. Larger
                            // lists are ordered by firstChar, which places the head entries among
                            // the letters by their own firstChar.
                            if (this.size > 1)
                                sortBy { it.firstChar }
                        }.let {
                            mAdapter.submitList(it)
                        }
                    }
                }
                // Nothing is selected yet: the first category fills the list.
                setCurrentItem(0)
            }
        }

        // A contact with a null or empty phone is ignored. Otherwise the bottom dialog offers that
        // one number, and the chosen text is passed to PhoneUtils.dial.
        mAdapter.setOnDebouncedItemClick { _, _, position ->
            mAdapter.getItem(position)?.let { contact ->
                if (contact.phone.isNullOrEmpty()) {
                    return@let
                }
                DialogManager.showBottomDialog(
                    this,
                    listOf(contact.phone!!).toTypedArray(),
                    SkinTheme.colorPrimary()
                ) { text, _ ->
                    PhoneUtils.dial(text)
                }
            }
        }

        /**
         * 右侧字符索引
         */
        binding.indexView.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {

            // Changing the letter while dragging does nothing. Only a final selection moves the
            // list.
            override fun onCharIndexChanged(currentIndex: Char) {

            }

            override fun onCharIndexSelected(currentIndex: String) {
                // Matches the first adapter item whose firstChars equals the selected string. For
                // example, choosing "B" scrolls to the first "B" contact, placed at the top of the
                // list with offset 0. If no item matches, the list does not move.
                val index = mAdapter.items.indexOfFirst { it.firstChars == currentIndex }
                if (index >= 0) {
                    (binding.recycleView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(index, 0)
                }
            }
        })

    }
}
