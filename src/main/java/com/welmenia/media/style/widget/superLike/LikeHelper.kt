/*
 * Drives a like button. A tap toggles the like, or adds one in continuous mode; in continuous mode
 * a long press also repeats likes every 100 ms until the finger lifts, and the repeat count is
 * committed then. The listeners, the handler runnable and the rendering all share mIsLiked and
 * mLikeCount, and the UI is updated before LikeUpdateHelper commits. The constructor installs the
 * listeners; setUpdateHelper must then be called before any commit can happen, and initView binds
 * the views and draws the first state. Configuration flags decide whether a like acts at once or
 * runs through withLogin.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.formatNumberLike
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

/**
 * 点赞辅助类
 */
class LikeHelper(context: Context?, clickView: View, window: Window? = null) {


    /**
     * Style type that picks the icon and text colour in getDrawableId and getTextColor.
     */
    private var mType: Int = 0
    /**
     * Null until initView. In continuous mode it becomes true on the first like.
     */
    private var mIsLiked: Boolean? = null
    private var mLikeCount: Int? = null
    /**
     * Commits go through ?., so every commit is skipped until setUpdateHelper is called.
     */
    private var mLPHelper: LikeUpdateHelper? = null
    private val context: Context?
    private val clickView: View
    private val animationView: LikeAnimationLayout
    private var mLikeView: ImageView? = null
    private var mLikeNumberView: TextView? = null
    private var mShowLikeText: Boolean = false
    private var mChangeBGColor: Boolean = false
    private var mNumWithText = false
    /**
     * Set when a long press starts repeating; on release the touch listener uses it to decide
     * whether to commit mRepeatCount.
     */
    private var isLongClick: Boolean = false
    /**
     * Likes added by the runnable during the current press; reset to 0 on every release.
     */
    private var mRepeatCount: Int = 0
    private val mHandler: Handler
    private val mRunnable: Runnable


    /**
     *
     * @param window 任意Activity的window
     */
    init {
        this.context = context
        this.clickView = clickView
        animationView = LikeAnimationLayout(
            window ?: context?.run { getActivity(this)?.window }
        )
        // context must be non-null here, since the !! throws otherwise. The main looper makes the
        // repeat runnable run on the UI thread.
        mHandler = Handler(context!!.mainLooper)
        // Each tick adds one like and redraws, then reposts itself after DELAY_TIME. A press held
        // for one second yields about ten ticks, capped at MAX_LIKE_TIME.
        mRunnable = object : Runnable {
            override fun run() {
                updateUiState()
                invalidateView()
                mRepeatCount += 1
                if (mRepeatCount < MAX_LIKE_TIME) {
                    mHandler.postDelayed(this, DELAY_TIME)
                }
            }

        }
        initEvent()
    }


    fun initView(
        type: Int,
        isLiked: Boolean?,
        likeCount: Int?,
        imgView: ImageView?,
        numTextView: TextView?,
        showLikeText: Boolean = false,
        changeBGColor: Boolean = false,
        numWithText: Boolean = false,
        textBold: Boolean = false
    ) {
        mType = type
        if (textBold) numTextView?.paint?.isFakeBoldText = true
        mIsLiked = isLiked
        mLikeCount = likeCount
        mLikeView = imgView
        mLikeNumberView = numTextView
        mShowLikeText = showLikeText
        mChangeBGColor = changeBGColor
        mNumWithText = numWithText
        // Renders the passed state at once, with no animation and no commit.
        invalidateView()
    }


    fun initEvent(canLike: Boolean = true) {
        // When liking is disabled globally or by canLike, the else branch installs empty handlers
        // instead.
        if (Configuration.instance.globalCanLike() && canLike) {
            clickView.setOnClickListener {
                // With logOnLike the tap acts immediately; otherwise the whole update is passed to
                // withLogin.
                if (Configuration.instance.logOnLike()) {
                    updateUiState()
                    invalidateView()
                    isLongClick = false
                    if (UserSaved.isLogin()) {
                        if (Configuration.instance.continuousLike()) { //开启连续点赞
                            // A null first argument marks a single tap; the fourth argument tells
                            // the helper whether continuous mode is on.
                            mLPHelper?.commit(null, mLikeCount ?: 0, mIsLiked, true, clickView)
                        } else {
                            mLPHelper?.commit(null, mLikeCount ?: 0, mIsLiked, false, clickView)
                        }
                    } else {
                        // Users who are not logged in go through commitWithoutLogin, which takes
                        // no continuous flag.
                        mLPHelper?.commitWithoutLogin(null, mLikeCount ?: 0, mIsLiked, clickView)
                    }
                } else {
                    withLogin(context?.run { getActivity(this) }) {
                        updateUiState()
                        invalidateView()
                        isLongClick = false
                        if (Configuration.instance.continuousLike()) {
                            mLPHelper?.commit(null, mLikeCount ?: 0, mIsLiked, true, clickView)
                        } else {
                            mLPHelper?.commit(null, mLikeCount ?: 0, mIsLiked, false, clickView)
                        }
                    }
                }
            }

            // Returning true consumes the long press, so Android does not also fire the click
            // listener when the finger lifts.
            clickView.setOnLongClickListener {
                if (Configuration.instance.continuousLike()) {
                    if (Configuration.instance.logOnLike()){
                        isLongClick = true
                        mHandler.post(mRunnable)
                    } else {
                        withLogin(context?.run { getActivity(this) }) {
                            isLongClick = true
                            mHandler.post(mRunnable)
                        }
                    }

                }
                true
            }
            // Returning false keeps click and long-click detection working; this listener only
            // reacts to the end of a gesture.
            clickView.setOnTouchListener { _, event ->
                //抬起为 1 ；按下时为 0 ；取消为 3 ；移动时为 2 ；手指在控件外为 4
                LogUtils.dTag("EGG_MAN", "action = ${event.action}")
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
                    || event.action == MotionEvent.ACTION_OUTSIDE
                ) {
                    // Removing the runnable before mRepeatCount is read fixes the count that gets
                    // committed.
                    animationView.release()
                    mHandler.removeCallbacks(mRunnable)

                    // Only a long press that produced at least one tick commits here; a plain tap
                    // has already committed in the click listener.
                    if (isLongClick && mRepeatCount > 0 && Configuration.instance.continuousLike()) {
                        if (UserSaved.isLogin()) {
                            mLPHelper?.commit(mRepeatCount, mLikeCount ?: 0, mIsLiked, null, clickView)
                        } else {
                            mLPHelper?.commitWithoutLogin(mRepeatCount, mLikeCount ?: 0, mIsLiked, clickView)
                        }
                    }
                    mRepeatCount = 0
                }
                false
            }

        } else {
            clickView.onClick {}
            clickView.onLongClick {}
        }
    }


    fun setUpdateHelper(likeUpdateHelper: LikeUpdateHelper) {
        mLPHelper = likeUpdateHelper
    }

    /**
     * Example in toggle mode: not liked with 5 likes becomes liked with 6, and a second call
     * returns to not liked with 5. In continuous mode each call adds one and keeps the state
     * liked. A null count starts from 0.
     */
    private fun updateUiState() {
        mIsLiked = if (Configuration.instance.continuousLike()) true else mIsLiked?.not()
        if (mIsLiked == true) {
            // The burst animation plays only when the result is liked.
            val xy = getLikeXY(clickView)
            animationView.showLike(xy[0], xy[1])
        }
        mLikeCount = mLikeCount ?: 0
        mLikeCount = if (mIsLiked == true) mLikeCount!! + 1 else mLikeCount!! - 1
    }


    private fun invalidateView() {
        // With numWithText the thumbs-up label is appended to the formatted count. Otherwise, an
        // empty formatted count shows that label only when mShowLikeText is set.
        if (mNumWithText) {
            mLikeNumberView?.apply {
                text = "${mLikeCount?.toString().formatNumberLike(true)}${R.string.txt_thumbs_up.toText()}"
            }
        } else {
            val likeCount = mLikeCount?.toString().formatNumberLike(false)
            mLikeNumberView?.apply {
                text = if (likeCount.isEmpty()) {
                    if (mShowLikeText) R.string.txt_thumbs_up.toText() else ""
                } else {
                    likeCount
                }
            }
        }
        mLikeNumberView?.setTextColor(getTextColor(mType, mIsLiked ?: false))
        mLikeView?.loadImage(getDrawableId(mType, mIsLiked ?: false))

        // Pill background with 90 dp corners, red when liked.
        if (mChangeBGColor)
            clickView.background = DrawableCreator.Builder()
                .setCornersRadius(90f.dp2px())
                .setSolidColor(if (mIsLiked == true) R.color.color_F23030.toColorInt() else R.color.color_white_19.toColorInt())
                .build()
    }

    /** 点赞动画的起点：被点击视图中心在屏幕上的坐标 */
    private fun getLikeXY(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return intArrayOf(location[0] + view.width / 2, location[1] + view.height / 2)
    }

    /** 点赞数文字颜色：已赞为红色，深色背景（2、7、15）为白色，其余为灰色 */
    private fun getTextColor(type: Int, liked: Boolean): Int = when {
        liked -> R.color.color_F23030.toColorInt()
        type == 2 || type == 7 || type == 15 -> R.color.white.toColorInt()
        else -> R.color.app_main_text_color_60.toColorInt()
    }

    /** 点赞图标：已赞为红色，未赞按样式类型取深/浅/小号图标 */
    private fun getDrawableId(type: Int, liked: Boolean): Int = if (liked) {
        when (type) {
            7 -> R.mipmap.icon_video_like_red_32
            3 -> R.mipmap.icon_video_like_red_16
            else -> R.mipmap.icon_video_like_red_24
        }
    } else {
        when (type) {
            1 -> R.mipmap.icon_interflow_like_black_24
            2, 15 -> R.mipmap.icon_like_white_24
            3 -> R.mipmap.icon_video_like_grey_16
            7 -> R.mipmap.icon_video_like_white_32
            14 -> R.mipmap.icon_audio_like_28
            else -> R.mipmap.icon_interflow_like_gray_24
        }
    }

    companion object {
        /**
         * Milliseconds between repeated likes. With MAX_LIKE_TIME at 999, a press stops adding
         * likes after about 100 seconds.
         */
        const val DELAY_TIME = 100L
        const val MAX_LIKE_TIME = 999
    }
}
