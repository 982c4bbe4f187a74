/*
 * Registers itself with the image viewer builder as both overlay and callback, keeps the overlay
 * binding and the selected page, and redraws the page counter whenever either changes.
 */
package com.welmenia.media.style.widget.viewer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.welmenia.media.basiclib.databinding.ImageviewerDecoratorBinding

/**
 * 大图浏览的覆盖层：显示 “当前/总数” 页码；关闭某页时把该页地址与位置交给 onRelease。
 */
class LayoutCustomizer(private val helper: ViewerHelper) : OverlayCustomizer, ViewerCallback {
    private var indicator: ImageviewerDecoratorBinding? = null
    /**
     * Zero until the first page selection arrives.
     */
    private var current = 0

    /**
     * The context argument is not read.
     */
    fun process(context: Context, builder: ImageViewerBuilder) {
        builder.setOverlayCustomizer(this)
        builder.setViewerCallback(this)
    }

    override fun provideView(parent: ViewGroup): View? {
        val binding = ImageviewerDecoratorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        indicator = binding
        updateIndicator()
        return binding.root
    }

    override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
        current = position
        updateIndicator()
    }

    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        // Uses the last selected page; an index outside the list, or a missing release callback,
        // does nothing.
        val photo = helper.imageUrls().getOrNull(current) ?: return
        helper.onRelease()?.invoke(photo.url(), current)
    }

    private fun updateIndicator() {
        val binding = indicator ?: return
        binding.indicator.visibility = if (helper.count() > 1) View.VISIBLE else View.GONE
        // Example: position 2 of 5 images shows "3/5"; with a single image the counter is hidden.
        binding.indicator.text = "${current + 1}/${helper.count()}"
    }
}
