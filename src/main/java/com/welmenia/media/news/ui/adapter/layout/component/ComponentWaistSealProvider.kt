/*
 * Shows the component's dataList as a full-width banner through WaistSealAdapter, passing the
 * column id, column name and style type to it. The indicator is removed and a default page
 * transformer is added on each bind.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.core.view.isInvisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.ui.adapter.layout.WaistSealAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem21Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.transformer.DefaultTransformer

class ComponentWaistSealProvider(
    private val columnId: String?,
    private val columnName: String?
) :
    BaseComponentItemProvider<ComponentStyleModel, AppCommonItem21Binding>() {
    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: AppCommonItem21Binding,
        position: Int,
        item: ComponentStyleModel
    ): Unit = with(binding) {
        banner.removeIndicator()
        banner.adapter = WaistSealAdapter(
            item.propValue.dataList.orEmpty(),
            columnId,
            columnName,
            item.propValue.styleType()
        )
        banner.addPageTransformer(DefaultTransformer())
        // When uiStyle is 2, the divider is hidden but keeps its space, since isInvisible does not
        // remove it from layout, and the root gets a rounded card drawable.
        if (MMKVTenantOwner.uiStyle == 2) {
            componentDivider.isInvisible = true
            root.background = toDrawableNotNull(R.drawable.bg_corner_card_all_without_bg)
        }
    }
}
