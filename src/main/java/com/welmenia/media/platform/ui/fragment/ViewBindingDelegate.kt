/*
 * Gets the PlatformMainListBinding for the fragment's root view by calling its static bind(View)
 * through reflection. The binding is cached as a view tag keyed by the property name's hash, so
 * each view is bound once and a recreated view gets a new binding.
 */
package com.welmenia.media.platform.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.platform.databinding.PlatformMainListBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, PlatformMainListBinding> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): PlatformMainListBinding {
        val tag = fragment.requireView().getTag(property.name.hashCode())
        if (tag is PlatformMainListBinding) {
            return tag
        }

        val viewBindingClass =  PlatformMainListBinding::class.java
        val bindMethod = viewBindingClass.getMethod("bind", View::class.java)
        // The receiver is null because bind is static.
        val res = bindMethod.invoke(null, fragment.requireView()) as PlatformMainListBinding
        fragment.requireView().setTag(property.name.hashCode(), res)
        return res
    }
}
