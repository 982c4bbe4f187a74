/*
 * Feeds a ViewPager from a fixed list, inflating a new VB for every page it instantiates and using
 * the page's root view as the key object. isViewFromObject compares by identity and destroyItem
 * casts the key back to a View, so both depend on instantiateItem returning binding.root.
 */
package com.welmenia.media.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter

import com.welmenia.media.utils.ViewBindingUtil

abstract class PagerBindingAdapter<T : Any, VB : ViewBinding>(val data: List<T> = emptyList()) : PagerAdapter() {

    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ViewBindingUtil.inflateWithGeneric<VB>(this, container)
        convert(binding, getItem(position), position)
        container.addView(binding.root)
        return binding.root
    }

    final override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    final override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun getCount() = data.size

    fun getItem(position: Int): T? {
        // Positions at or past the end give null, but a negative position still throws.
        if (position >= data.size) {
            return null
        }
        return data[position]
    }

    protected abstract fun convert(binding: VB, item: T?, position: Int)
}
