/*
 * Supplies a CenterLoginUnableCodeBinding for the fragment's current view, creating it once per
 * view and then reusing it. The binding is stored as a tag on the root view.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.center.databinding.CenterLoginUnableCodeBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class UnableGetCodeBindingDelegate(private val fragment: Fragment):ReadOnlyProperty<Fragment,CenterLoginUnableCodeBinding> {
    override fun getValue(thisRef: Fragment,
        property: KProperty<*>
    ): CenterLoginUnableCodeBinding {
        // The tag key is the hash of the property name, and requireView throws if the fragment has
        // no view yet.
        return fragment.requireView().getTag(property.name.hashCode()) as? CenterLoginUnableCodeBinding
            ?: (CenterLoginUnableCodeBinding::class.java.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as CenterLoginUnableCodeBinding).also {
                fragment.requireView().setTag(property.name.hashCode(), it)
            }
    }
}
