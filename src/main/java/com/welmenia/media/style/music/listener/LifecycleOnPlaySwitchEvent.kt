package com.welmenia.media.style.music.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lzx.starrysky.OnPlaySwitchEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.SwitchStage

/**音频切换事件监听*/
class LifecycleOnPlaySwitchEvent(block:((SwitchStage) -> Unit)) : DefaultLifecycleObserver {

    /**
     * One listener object per observer; it forwards every switch stage to the block given at
     * construction.
     */
    private val listener = object : OnPlaySwitchEventListener {
        override fun onPlaySwitchEvent(stage: SwitchStage) {
            block(stage)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registered under a fixed tag, so a second observer using this class replaces the first;
        // a screen that comes back to the front takes the tag back in onResume.
        register()
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        register()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Unregisters by the same tag used in onCreate, so the listener stops firing once the
        // owner is destroyed; a tag another observer has taken since is left to it.
        if (registered === this) {
            StarrySky.with().removeSwitchEventListener(TAG)
            registered = null
        }
    }

    private fun register() {
        StarrySky.with().setOnPlaySwitchEventListener(listener, TAG)
        registered = this
    }

    companion object {
        private const val TAG = "LifecycleOnPlaySwitchEventListener"

        /** The observer whose listener the tag holds now. */
        private var registered: LifecycleOnPlaySwitchEvent? = null
    }
}
