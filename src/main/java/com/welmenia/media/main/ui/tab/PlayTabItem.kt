/*
 * Tab view for the player-mode column that shows the column's cover image and a playing animation
 * following the music player's state. initialize only stores the model, so it must run before
 * setChecked, which reads coverUrl from it. setChecked ignores the checked flag and repaints the
 * view for the theme. Each time it runs, it also reloads the icon and registers a play-state
 * listener on the hosting activity.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.util.AttributeSet
import coil3.request.error
import com.lzx.starrysky.manager.PlaybackStage
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.getLayoutInflater
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toIntColorDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainPlayTabItemBinding
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.widget.BaseNavTabItem
import com.welmenia.media.theme.SkinTheme

class PlayTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNavTabItem(context, attrs, defStyleAttr) {

    private val binding: MainPlayTabItemBinding = MainPlayTabItemBinding.inflate(context.getLayoutInflater(), this)

    private var tabModel: BottomTabModel? = null

    fun initialize(tab: BottomTabModel) {
        this.tabModel = tab
    }

    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        binding.divider.setBackgroundResource(
            if (isAdaptTheme) {
                R.color.color_tiktok_navigation
            } else {
                R.color.window_background
            }
        )
        binding.rootView.background = (if (isAdaptTheme) {
            R.color.color_tiktok_navigation
        } else {
            R.color.white
        }).toDrawable()
        // If the cover fails to load, a solid drawable in the skin's primary color is shown
        // instead.
        binding.icon.loadImage(tabModel?.coverUrl) {
            error(SkinTheme.colorPrimary().toIntColorDrawable())
        }
        // Rewinds the animation before the listener reports a state. Every non-playing stage
        // pauses and rewinds again, so each playback starts from the first frame.
        binding.ivPlaying.frame = 0
        context.getActivity()?.let {
            MusicPlayerManager.setOnPlayStateListener(it) { state ->
                if (state.stage == PlaybackStage.PLAYING) {
                    binding.ivPlaying.playAnimation()
                } else {
                    binding.ivPlaying.pauseAnimation()
                    binding.ivPlaying.frame = 0
                }
            }
        }
    }
}
