/*
 * Supplies the fragment's root binding by calling NewsFragmentChildrenColumnBinding.bind
 * reflectively on requireView. The result is cached as a view tag keyed by the property name's
 * hash, so each root view is bound once.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ChildrenColumnViewBindingDelegate(private val viewBindingFragment: Fragment) : ReadOnlyProperty<Fragment, NewsFragmentChildrenColumnBinding> {

  override fun getValue(thisRef: Fragment, property: KProperty<*>): NewsFragmentChildrenColumnBinding {
    // A recreated view carries no tag, so the lookup misses and the binding is rebuilt and stored
    // on the new view.
    val binding = viewBindingFragment.requireView().getTag(property.name.hashCode()) as? NewsFragmentChildrenColumnBinding
    if (binding != null) {
      return binding
    }

    val newBinding = NewsFragmentChildrenColumnBinding::class.java.getMethod("bind", View::class.java)
      .invoke(null, viewBindingFragment.requireView()) as NewsFragmentChildrenColumnBinding

    viewBindingFragment.requireView().setTag(property.name.hashCode(), newBinding)
    return newBinding
  }
}
