package com.welmenia.media.news.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.welmenia.media.news.databinding.NewsActivityPlayLiveBinding

// Root view of the activity: the first child of its content frame.
private val PlayLivingDetailRootView: (FragmentActivity) -> View = { activity ->
    activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}

/**
 * Supplies the activity's view binding on demand by binding the view already set as content, so it
 * must run after setContentView.
 */
class PlayLivingDetailBindingProvider(private val activity: FragmentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Null or a mismatched layout here makes bind fail, since the root is expected to be the
        // play-live layout.
        val view = PlayLivingDetailRootView(activity)
        // The static bind(View) of the binding class is looked up reflectively.
        return NewsActivityPlayLiveBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, view) as NewsActivityPlayLiveBinding
    }
}
