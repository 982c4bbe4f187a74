/*
 * Delegated property that returns the topic-tab binding for the fragment's current view, binding
 * it on first read and caching it on that view.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.news.databinding.NewsFragmentTopicTabBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class TopicTabBindingDelegate(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, NewsFragmentTopicTabBinding> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): NewsFragmentTopicTabBinding {
        // The binding is stored as a view tag keyed by the property name's hash, so a recreated
        // view gets a fresh binding; the generated static bind(View) is called reflectively.
        return (fragment.requireView().getTag(property.name.hashCode()) as? NewsFragmentTopicTabBinding)
               ?: (NewsFragmentTopicTabBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as NewsFragmentTopicTabBinding).also {
            fragment.requireView().setTag(property.name.hashCode(), it)
        }
    }
}
