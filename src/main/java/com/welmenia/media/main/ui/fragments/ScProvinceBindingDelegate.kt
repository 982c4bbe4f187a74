package com.welmenia.media.main.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import com.welmenia.media.main.databinding.MainFragmentScProvinceBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Binds the fragment's view once and caches the binding in a view tag keyed by the property name
class ScProvinceBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, MainFragmentScProvinceBinding> {

    /**
     * The binding is created by reflection on the first access and stored as a tag on the root
     * view. A new view therefore gets a fresh binding, and requireView throws before onCreateView
     * or after onDestroyView.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): MainFragmentScProvinceBinding {
        return (fragment.requireView().getTag(property.name.hashCode())
                as? MainFragmentScProvinceBinding)
                ?: (MainFragmentScProvinceBinding::class.java.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as MainFragmentScProvinceBinding)
                    .also { fragment.requireView().setTag(property.name.hashCode(), it) }
    }
}
