/*
 * Lazy initializer for EjectMainActivity's binding. It gets the layout root from
 * EjectMainRootViewFinder and calls NewsActivityEjectBinding.bind on it by reflection, so it fails
 * if invoked before a content view is set.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.news.databinding.NewsActivityEjectBinding

class EjectMainBindingFactory(private val activity: FragmentActivity) : () -> NewsActivityEjectBinding {

  override fun invoke(): NewsActivityEjectBinding {
    val rootView = EjectMainRootViewFinder(activity)
    return NewsActivityEjectBinding::class.java.getMethod("bind", View::class.java)
      .invoke(null, rootView) as NewsActivityEjectBinding
  }
}
