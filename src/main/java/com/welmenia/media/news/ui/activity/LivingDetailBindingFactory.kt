/*
 * Creates NewsActivityLiveBinding by calling its static bind(View) through reflection on the
 * activity's content root, so the layout must already be set.
 */
package com.welmenia.media.news.ui.activity

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.welmenia.media.news.databinding.NewsActivityLiveBinding

class LivingDetailBindingFactory(private val activity: FragmentActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // Because bind is static, the receiver is null.
        return NewsActivityLiveBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, ActivityContentRoot(activity)) as NewsActivityLiveBinding
    }

}
