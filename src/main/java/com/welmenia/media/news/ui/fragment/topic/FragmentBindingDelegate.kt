package com.welmenia.media.news.ui.fragment.topic

import androidx.fragment.app.Fragment
import com.welmenia.media.news.databinding.NewsFragmentTopicRecBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Binds the fragment's root view once and caches the binding in the view's tag.
class FragmentBindingDelegate : ReadOnlyProperty<Fragment, NewsFragmentTopicRecBinding> {
    /**
     * Calls requireView, so it must not be read before onCreateView or after the view is
     * destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): NewsFragmentTopicRecBinding {
        // The tag key is the property name's hash, so the view is bound once and reused while it
        // lives.
        return thisRef.requireView().getTag(property.name.hashCode()) as? NewsFragmentTopicRecBinding
            ?: NewsFragmentTopicRecBinding.bind(thisRef.requireView())
                .also { thisRef.requireView().setTag(property.name.hashCode(), it) }
    }
}
