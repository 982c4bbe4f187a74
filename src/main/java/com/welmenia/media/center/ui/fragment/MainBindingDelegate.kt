/*
 * Binds the main layout to the fragment's current view on first read and stores the binding as a
 * tag on that view, so later reads reuse it.
 */
package com.welmenia.media.center.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.welmenia.media.center.databinding.CenterFragmentMainBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MainBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, ViewBinding> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
        // The binding is cached on the root view, keyed by the property name's hash
        val tagId = property.name.hashCode()
        // Each call goes through requireView, so reading before the view exists or after it is
        // destroyed throws; a recreated view carries no tag and gets a fresh binding.
        return fragment.requireView().getTag(tagId) as? CenterFragmentMainBinding
            ?: CenterFragmentMainBinding.bind(fragment.requireView()).also {
                fragment.requireView().setTag(tagId, it)
            }
    }
}
