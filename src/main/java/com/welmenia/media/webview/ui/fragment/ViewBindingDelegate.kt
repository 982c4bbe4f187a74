/*
 * Gives a fragment its WebviewFragmentPrimitiveBinding lazily. The binding is cached as a tag on
 * the fragment's root view, keyed by the hash of the property name, so each view has one binding
 * and a recreated view gets a new one.
 */
package com.welmenia.media.webview.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.webview.databinding.WebviewFragmentPrimitiveBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate :
    ReadOnlyProperty<Fragment, WebviewFragmentPrimitiveBinding> {
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): WebviewFragmentPrimitiveBinding {
        // Store the binding as a tag in the view
        val vBinding = thisRef.requireView().getTag(property.name.hashCode()) as?
                WebviewFragmentPrimitiveBinding
        return if (vBinding != null) {
            vBinding
        } else {
            // On a cache miss, the static bind(View) method is found by reflection and invoked
            // with a null receiver.
            val newBinding = WebviewFragmentPrimitiveBinding::class.java.getMethod(
                "bind",
                View::class.java
            ).invoke(null, thisRef.requireView()) as WebviewFragmentPrimitiveBinding

            thisRef.requireView().setTag(property.name.hashCode(), newBinding)
            newBinding
        }
    }

}
