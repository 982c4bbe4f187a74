/*
 * Custom view that renders a follow button in one of two styles, keeping the follow flag and the
 * style in fields and redrawing from them. The setters return the view for chaining and post the
 * redraw instead of running it inline. The fields change at once, but the look changes on a later
 * message-loop turn, always from the latest values.
 */
package com.welmenia.media.style.widget.followView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.LayoutFollowViewBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.setBackgroundStatus

class FollowView @JvmOverloads  constructor(context: Context,attrs:AttributeSet? = null,defStyleAttr:Int = 0):
    FrameLayout(context,attrs,defStyleAttr) {

    private val binding  =LayoutFollowViewBinding.inflate(context.layoutInflater,this,true)

    private var isFollow:Boolean = false

    /**
     * Reflects a setter call immediately, before the posted redraw has run.
     */
    val followState get() = isFollow

    enum class UIState{ NORMAL, PERSONAL }

    private var uiState = UIState.NORMAL

    init {
        // Skipped in the layout editor; otherwise draws the unfollowed NORMAL look from the field
        // defaults.
        if (!isInEditMode) changeState()
    }

    fun setFollowState(isFollow:Boolean):FollowView{
        this.isFollow = isFollow
        post { changeState() }
        return this
    }

    fun setUIState(state: UIState):FollowView{
        this.uiState = state
        post { changeState() }
        return this
    }

    private fun changeState(){
        when(uiState){
            // Passes true when not followed and false when followed.
            UIState.NORMAL -> binding.root.setBackgroundStatus(!isFollow)
            UIState.PERSONAL ->{
                binding.root.setTextColor(R.color.white.toColorInt())
                // Unfollowed uses the default drawable background; followed uses a 0.5 white
                // stroke outline.
                when(isFollow){
                    false -> binding.root.drawableBackground()
                    else -> binding.root.drawableBackground(
                        0,
                        0f,
                        strokeWidth = 0.5f,
                        strokeColor = R.color.white.toColorInt()
                    )
                }
                
            }
        }
        // The label follows the flag in both styles.
        binding.root.text = (if (isFollow) R.string.txt_focused else R.string.txt_focus).toText()
    }

}
