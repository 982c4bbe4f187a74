/*
 * Builds the detail screen's view binding on demand by binding the generated class to the
 * activity's content root, so setContentView must already have run.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.welmenia.media.news.databinding.NewsActivityDetailNewBinding

internal class ActivityBindingFactory(private val activity: FragmentActivity) : () -> ViewBinding {

    /**
     * The static call passes null as receiver; if no root exists, the IllegalStateException from
     * ContentViewFinder propagates out of here.
     */
    override fun invoke(): ViewBinding {
        // The binding's static bind(View) is looked up reflectively
        return NewsActivityDetailNewBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, ContentViewFinder.invoke(activity)) as NewsActivityDetailNewBinding
    }
}
