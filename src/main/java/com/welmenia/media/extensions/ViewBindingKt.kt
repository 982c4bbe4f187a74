/*
 * Extensions that create ViewBinding objects for activities, fragments and RecyclerView view
 * holders, by default calling the binding class's static bind(View) through reflection. Fragment
 * and View bindings are cached as view tags, so repeated reads reuse one binding per view; the
 * activity binding is cached by lazy.
 */
package com.welmenia.media.extensions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.basiclib.R
import kotlin.properties.ReadOnlyProperty

inline fun <reified T : ViewBinding> FragmentActivity.viewBinding(
    crossinline bind: (View) -> T = { view -> T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T }
) = lazy(LazyThreadSafetyMode.NONE) {
    val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    bind(root)
}

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    crossinline bind: (View) -> T = { view -> T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T }
) = ReadOnlyProperty<Fragment, T> { _, property ->

    val cache = requireView().getTag(property.name.hashCode()) as? T
    // The cache key is the property name's hashCode and the tag lives on the current view, so a
    // new view after recreation gets a fresh binding.
    if (cache != null) return@ReadOnlyProperty cache
    bind.invoke(requireView()).also {
        requireView().setTag(property.name.hashCode(), it)
    }
}

fun <VB : ViewBinding> RecyclerView.ViewHolder.withBinding(
    bind: (View) -> VB,
    block: (VB, RecyclerView.ViewHolder) -> Unit
): RecyclerView.ViewHolder = apply {
    // The binding comes from getBinding, so it is created once per itemView and reused each time
    // the holder is rebound.
    block.invoke(
        this.getBinding(bind),
        this
    )
}

fun <VB : ViewBinding> BindingViewHolder<VB>.withBinding(
    block: (VB, BindingViewHolder<VB>) -> Unit
): BindingViewHolder<VB> = apply {
    block.invoke(this.binding, this)
}

fun <VB : ViewBinding> RecyclerView.ViewHolder.getBinding(
    bind: (View) -> VB
): VB = itemView.getBinding(bind)

fun <VB : ViewBinding> View.getBinding(
    bind: (View) -> VB
): VB {
    var viewBinding = getTag(R.id.tag_view_binding)
    // A tag that is neither null nor a ViewBinding is treated as empty and will be overwritten by
    // the new binding.
    if (viewBinding !is ViewBinding?) {
        viewBinding = null
    }
    // Once a binding is stored, later calls ignore bind and return the stored one.
    @Suppress("UNCHECKED_CAST")
    return (
            viewBinding ?: bind.invoke(this).also {
                setTag(R.id.tag_view_binding, it)
            }
            ) as VB
}
