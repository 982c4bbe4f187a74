/*
 * Holds a view binding as a RecyclerView view holder over the binding's root; the extra
 * constructor inflates from the parent's context without attaching, leaving attachment to
 * RecyclerView.
 */
package com.welmenia.media.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB: ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup, inflate: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) -> VB) : this(
        inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
