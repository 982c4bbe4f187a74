/*
 * Supplies the view binding for the radio station screen by binding its generated class to the
 * activity's already inflated root content view.
 */
package com.welmenia.media.music.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.welmenia.media.music.databinding.MusicActivityRadioStationBinding

internal class ActivityBindingFactory(
    private val activity: FragmentActivity,
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return MusicActivityRadioStationBinding.bind(
            ActivityContentViewFinder(activity)
        )
    }
}
