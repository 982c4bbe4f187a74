/*
 * Lazy initializer for ColumnMoreActivity's binding. It finds the layout root with
 * ColumnMoreRootViewFinder and calls NewsActivityColumnMoreBinding.bind on it by reflection.
 * Invoking it before a content view exists makes the finder throw.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.news.databinding.NewsActivityColumnMoreBinding

class ColumnMoreBindingFactory(private val activity: FragmentActivity) : () -> NewsActivityColumnMoreBinding {

  override fun invoke(): NewsActivityColumnMoreBinding {
    val rootView = ColumnMoreRootViewFinder(activity)
    return NewsActivityColumnMoreBinding::class.java.getMethod("bind", View::class.java)
      .invoke(null, rootView) as NewsActivityColumnMoreBinding
  }
}
