/*
 * Shows a bottom popup that lists albums and opens the chosen album's page. The popup is built
 * through chained DialogEngine setters. All view setup happens in the create listener, which
 * receives the inflated binding and a controller used to dismiss the popup. The list passed in is
 * shown as given.
 */
package com.welmenia.media.music.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.getDisplayWidth
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.music.databinding.MusicSourceAlbumDialogBinding
import com.welmenia.media.music.model.SourceAlbumModel
import com.welmenia.media.music.ui.adapter.SourceAlbumAdapter
import com.welmenia.media.provider.music.startAlbum

object MusicDialog {

    /**底部弹出专辑列表，点击跳转专辑页**/
    fun showSourceAlbum(activity: FragmentActivity, list: List<SourceAlbumModel>) {
        // Typed on the dialog binding so the create listener receives it already inflated.
        val builder = DialogEngine<MusicSourceAlbumDialogBinding>(activity)
        builder.setPopupType(PopupType.BOTTOM)
            .setViewBinding(MusicSourceAlbumDialogBinding::inflate)
            .enableDrag(false)
            .isViewMode(true)
            .setWidth(getDisplayWidth(activity))
            .setOnCreateListener { binding, controller ->
                binding.ivClose.throttleClick { controller.dismiss(0L) }

                // A new adapter is made each time the popup is created, so every call shows only
                // its own list.
                val adapter = SourceAlbumAdapter()
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                adapter.submitList(list)

                // If getItem returns null for the clicked position, nothing happens and the popup
                // stays open.
                adapter.setOnDebouncedItemClick { _, _, position ->
                    adapter.getItem(position)?.let {
                        // The album page receives the album id under "jumpId" and its name under
                        // "jumpTitle". The popup is dismissed with no delay only after navigation
                        // has been started.
                        startAlbum {
                            withString("jumpId", it.id)
                            withString("jumpTitle", it.name)
                        }
                        controller.dismiss(0L)
                    }
                }
            }
            .show()
    }
}
