/*
 * Shows a list of LocalMedia either as a four-column grid or, when the list is a single video, as
 * one thumbnail box sized by the video's orientation. The grid gets its layout manager, spacing,
 * adapter and click handlers only in initView, so initView should run before data is bound.
 * bindAdapter chooses which of the two views is visible and then adds the data to the adapter
 * according to mCurrentMode. Tapping a grid item or the video box opens an external preview of the
 * adapter items. Deleting an item in that preview removes it here as well.
 */
package com.welmenia.media.platform.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.factory.imagepicker.previewPicture
import com.welmenia.media.platform.databinding.PlatformImagePreviewLayoutBinding
import com.welmenia.media.platform.ui.adapter.GridImageAdapter
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.widget.picture.isVideo
import com.welmenia.media.widget.picture.showMediaThumbnail

class ImagePreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        PlatformImagePreviewLayoutBinding.inflate(context.layoutInflater, this, true)

    private val mAdapter = GridImageAdapter(context)

    /**
     * With the default 0, or any value other than 1 to 3, bindAdapter only switches visibility and
     * leaves the adapter data unchanged.
     */
    var mCurrentMode = 0

    var onSelectedCallback: () -> Unit = {}
        set(value) {
            field = value
            // Passed on to the adapter, which fires the selection event itself.
            mAdapter.onSelectedCallback = value
        }

    fun initView() {
        binding.recycleView.apply {
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(GridSpacingItemDecoration(4, dp2px(8f).toInt(), false))
            adapter = mAdapter
            mAdapter.setOnItemClickListener { _, position ->
                mAdapter.data.getOrNull(position)?.let {
                    preview(it, position)
                }
            }
        }
        binding.reVideo.throttleClick {
            // The video box stands for index 0; with an empty adapter the tap does nothing.
            mAdapter.data.getOrNull(0)?.let {
                preview(it, 0)
            }
        }
    }

    val localMedia get() = mAdapter.data


    fun bindAdapter(data: List<LocalMedia>) {
        // An empty list changes nothing, neither visibility nor adapter data.
        if (data.isNotEmpty()) {
            // The box is used only for exactly one item that is a video; one image or two videos
            // go to the grid.
            if (data.size == 1 && data[0].isVideo) {
                binding.recycleView.visibility = GONE
                binding.reVideo.visibility = VISIBLE
                data[0].apply {
                    showMediaThumbnail(binding.fiv)
                    // A square video, where width equals height, uses the horizontal size.
                    if (this.width >= this.height) {
                        binding.reVideo.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                    } else {
                        binding.reVideo.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                    }
                }
            } else {
                binding.recycleView.visibility = VISIBLE
                binding.reVideo.visibility = GONE
            }
            // Mode 1 appends to the current items, modes 2 and 3 replace them
            when (mCurrentMode) {
                1 -> mAdapter.addList(data)
                2 -> mAdapter.setList(data)
                3 -> mAdapter.setList(data)
            }
        }
    }

    fun preview(localMedia: LocalMedia, position: Int) {
        // The preview gets the adapter items as an ArrayList, and position indexes into it.
        val dataWrap = mAdapter.data.toArrayList()
        context.previewPicture(position,
            dataWrap, object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    mAdapter.delete(position)
                    // After any delete the grid is shown and the box hidden, whichever layout was
                    // active.
                    binding.reVideo.visibility = GONE
                    binding.recycleView.visibility = VISIBLE
                }

                // Returns false for every long press, so this view adds no download handling of
                // its own.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?) = false
            })
    }

}
