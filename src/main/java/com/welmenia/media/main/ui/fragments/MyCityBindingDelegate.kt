/*
 * Gives a fragment lazy access to its MainFragmentMyCityBinding, created once per view and cached
 * on that view.
 */
package com.welmenia.media.main.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.main.databinding.MainFragmentMyCityBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MyCityBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, MainFragmentMyCityBinding> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): MainFragmentMyCityBinding {
        // The tag key is the property name's hash; a new view has no tag, so it is bound again via
        // the reflective static bind.
        return fragment.requireView().getTag(property.name.hashCode()) as? MainFragmentMyCityBinding
            ?: (MainFragmentMyCityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, fragment.requireView()) as MainFragmentMyCityBinding)
                .also { fragment.requireView().setTag(property.name.hashCode(), it) }
    }
}
