/*
 * Shows a list of titled items as a marquee by cycling three reused text children of a
 * ViewFlipper. setData fills the children and installs slide animations chosen by orientation, and
 * start schedules the first flip. Each outgoing animation then drives the cycle: on start it
 * writes the next item into the child after the displayed one, and on end it resets the child that
 * left, scrolls overlong horizontal text and schedules the following flip. Set orientation before
 * setData.
 */
package com.welmenia.media.widget.marqueeLayout

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.annotation.ColorInt
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.layoutInflater

class FlipperMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null) :
    ViewFlipper(context, attrs) {

    companion object {
        const val NONE = 0
        const val HORIZONTAL = 1
        const val VERTICAL = 2
    }

    /**
     * id is copied into each child's tag and matched on click; with duplicate ids the first
     * matching item is reported.
     */
    data class MarqueeItem(val title:String,val id:String,@ColorInt val textColor: Int)

    private val items = arrayListOf<MarqueeItem>()

    var orientation = HORIZONTAL
        /**
         * Renaming the generated setter keeps it from clashing on the JVM with the explicit
         * setOrientation(Int) below.
         */
        @JvmName("updateOrientation") set

    /**
     * Index of the item last written into a child; starting at 1 matches setData having put
     * items[1] into the second child.
     */
    private var mCurrentPosInData = 1

    /** The pending flip; one at a time, so a second start does not run a second cycle. */
    private val flipNext = Runnable { showNext() }

    init {
        addView(layoutInflater(R.layout.view_marquee))
        addView(layoutInflater(R.layout.view_marquee))
        addView(layoutInflater(R.layout.view_marquee))
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setData(data : List<MarqueeItem>,listener : (MarqueeItem)->Unit) {
        items.clear()
        items.addAll(data)
        when(items.size){
            0 -> {
                for(i in 0 until childCount){
                    (getChildAt(i) as MarqueeTextView).run {
                        setText("")
                        // Clearing the tag makes clicks on this child match no item.
                        tag = null
                    }
                }
            }
            1 -> {
                for (i in 0 until childCount) {
                    (getChildAt(i) as MarqueeTextView).run {
                        setContent(this, items[0],listener)
                    }
                }
            }
            else -> {
                //初始化每个childView
                for (i in 0 until childCount) {
                    val child = getChildAt(i) as MarqueeTextView
                    // Children are filled round-robin: with two items the three children show
                    // items 0, 1, 0.
                    val item = items[i % items.size]
                    setContent(child, item, listener)
                }
            }
        }
        if (orientation != NONE) {
            // Any value other than NONE and HORIZONTAL, such as VERTICAL, gets the top and bottom
            // animations.
            when(orientation){
                HORIZONTAL -> {
                    inAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_in)
                    outAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_out)
                }
                else -> {
                    inAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_top)
                    outAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_bottom)
                }
            }
            // Only the outgoing animation has the listener, so the refill and rescheduling run
            // once per flip.
            outAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    setNextViewContent()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    scrollChild()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    private fun setContent(textView: MarqueeTextView, item: MarqueeItem, listener: (MarqueeItem) -> Unit) {
        textView.setText(item.title)
        textView.setTextColor(item.textColor)
        textView.setTextSize(16f)
        textView.tag = item.id
        textView.setOnClickListener {
            // The lookup reads the tag at click time, not the captured item, because
            // setNextViewContent rewrites the tag when this child is reused.
            items.firstOrNull{it.id == textView.tag}?.let { it1 -> listener(it1) }
        }
        textView.needBreakText(orientation != HORIZONTAL)
    }

    private fun setNextViewContent() {
        val count = childCount
        //获取下一个view,用next数量求余，避免越界出现则返回0.不过返回0是第一条数据本身，不会出现返回到第一条数据的情况
        // A flip still pending when the data was emptied has nothing to show.
        if (items.isEmpty()) return
        val nextView = getChildAt((indexOfChild(currentView) + 1) % count) as MarqueeTextView
        //mCurrentPosInData ：取next的index
        mCurrentPosInData = (mCurrentPosInData + 1) % items.size
        nextView.reset()
        nextView.setText(items.getOrNull(mCurrentPosInData)?.title ?: "")
        nextView.tag = items.getOrNull(mCurrentPosInData)?.id
        items.getOrNull(mCurrentPosInData)?.let { nextView.setTextColor(it.textColor) }
    }

    private fun scrollChild() {
        val count = childCount
        // Adding count before the modulo keeps the index non-negative: with three children,
        // current index 0 gives child 2.
        val prevView = getChildAt((indexOfChild(currentView) - 1 + count) % count) as MarqueeTextView
        prevView.reset()
        val currentView = currentView as MarqueeTextView
        post {
            // Dropping any pending flip first keeps at most one flipNext queued, whether
            // scrollChild came from start or an animation end.
            removeCallbacks(flipNext)
            val disX = currentView.textWidth() - currentView.width
            if (disX > 0 && currentView.width > 0 && orientation == HORIZONTAL) {
                // The width ratio, truncated, times 3000 ms: text 900 wide in a 400 view overflows
                // by 500 and scrolls for 6000 ms after a 500 ms pause, with the flip at 6500 ms.
                val duration = (currentView.textWidth() / currentView.width).toLong() * 3000
                postDelayed({ currentView.start(disX, duration) }, 500)
                postDelayed(flipNext, duration + 500)
            } else {
                // Text that fits, or any non-horizontal marquee, stays 3000 ms before the next
                // flip.
                postDelayed(flipNext, 3000)
            }
        }
    }

    /**
     * Call after setData, which sets the items and the animation listener that keeps the cycle
     * going.
     */
    fun start() {
        if (orientation!= NONE && items.isNotEmpty()) {
            scrollChild()
        }
    }

}
