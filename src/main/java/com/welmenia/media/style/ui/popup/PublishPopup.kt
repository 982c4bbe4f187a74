/*
 * Shows an anchored popup that lists publish menus with gray dividers; tapping a row passes that
 * menu's publishStyle to action and closes the popup 100 ms later.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemPopupPublishBinding
import com.welmenia.media.style.databinding.PopupPublishLayoutBinding
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.TopMenuModel

class PublishPopup(context: Context, private val menus: List<TopMenuModel.PublishMenuModel>, val action: (Int) -> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_publish_layout
    }

    override fun onCreate() {
        super.onCreate()
        PopupPublishLayoutBinding.bind(popupImplView).apply {
            recyclerView.divider { setDrawable(R.drawable.divider_gray_bg) }
            recyclerView.adapter = PublishAdapter(menus).apply {
                setOnItemClickListener { _, _, position ->
                    val model = menus[position]
                    action(model.publishStyle)
                    delayDismiss(100)
                }
            }
        }
    }

    /**
     * The constructor parameter shadows the outer menus, and toMutableList gives the adapter its
     * own list.
     */
    inner class PublishAdapter(menus: List<TopMenuModel.PublishMenuModel>) : BaseQuickAdapter<TopMenuModel.PublishMenuModel, BaseViewHolder>(
        R.layout.item_popup_publish, menus.toMutableList()
    ) {
        override fun convert(holder: BaseViewHolder, item: TopMenuModel.PublishMenuModel) {
            ItemPopupPublishBinding.bind(holder.itemView).apply {
                // Each row shows only the menu name.
                root.text = item.name
            }
        }

    }
}
