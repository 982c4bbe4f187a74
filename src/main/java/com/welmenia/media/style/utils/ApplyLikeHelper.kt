/*
 * Binds a like control: build sets the heart icon, count text and colour from the initial state.
 * When liking is allowed globally and by both flags, it also attaches a click handler that toggles
 * the like through the shared view model. The click closure holds its own copies of the like state
 * and count. They change only in the success callback, so each click toggles from the last
 * confirmed state, and the caller then receives an EventLikeModel with the new state and count.
 */
package com.welmenia.media.style.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.extensions.formatNumberLike
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

class ApplyLikeHelper(
    private val activity: FragmentActivity,
    private val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
    private val isLike: Boolean,
    private val likeCount: String?,
    private val likeClickRootView: View?,
    private val animImageView: LottieAnimationView?,
    private val numTextView: TextView?,
    private val canOperate: Boolean = true,
    private val canLike: Boolean = true
) {

    /**
     * Lazy, so the view model is obtained only when a like request is first sent.
     */
    private val viewModel: DefaultViewModelInterface by lazy { getDefaultViewModel() }

    /**
     * 设定图标
     */
    fun build(black: (EventLikeModel) -> Unit) {
        animImageView?.setImageResource(
            if (isLike) R.mipmap.icon_plat_heart_shaped_followed_16
            else R.mipmap.icon_plat_heart_shaped_add_16
        )
        numTextView?.text = likeCount.formatNumberLike()
        numTextView?.setTextColor(
            (if (isLike) R.color.color_E03131
            else R.color.app_main_text_color_90).toColorInt()
        )
        // All three conditions must hold; otherwise the icon and count are still shown but no
        // click listener is attached.
        val _canLike = Configuration.getInstance().globalCanLike() && canLike && canOperate
        if (_canLike) {
            thumbsUpDownBuild { isLiked, count ->
                val event = EventLikeModel(contentId, isLiked, "$count")
                black.invoke(event)
            }
        }
    }

    /**
     * 点赞和取消
     */
    @SuppressLint("CheckResult")
    private fun thumbsUpDownBuild(black: (isLiked: Boolean, count: Int) -> Unit) {
        // These copies are captured by the click listener and shared by all of its clicks; they
        // start from the constructor values, which are never updated.
        var _isLike = isLike
        // A null count starts at 0.
        var _likeCount = likeCount?.toInt() ?: 0
        likeClickRootView?.onClick {
            // withLogin runs first, and the request is sent only if the user is logged in when the
            // check that follows runs.
            likeClickRootView.context.withLogin()
            if (UserSaved.isLogin()) {
                if (contentId != null) {
                    // Asks for the opposite of the last confirmed state; a null sourceName is sent
                    // as an empty string.
                    viewModel.updateLike(contentId,
                        sourceName ?: "",
                        contentType,
                        !_isLike,
                        onSuccess = { liked, _ ->
                            runOnUIThread {
                                // Takes the liked value passed to onSuccess and moves the count
                                // one step that way: 9 becomes 10 on a like and goes back to 9 on
                                // an unlike.
                                _isLike = liked
                                if (_isLike) _likeCount++
                                else _likeCount--
                                numTextView?.text = "$_likeCount".formatNumberLike()
                                numTextView?.setTextColor(
                                    (if (_isLike) R.color.color_E03131
                                    else R.color.app_main_text_color_90).toColorInt()
                                )
                                //lottie
                                if (_isLike) {
                                    // A like plays the Lottie animation and adds like points; an
                                    // unlike only restores the static outline icon.
                                    animImageView?.setAnimation("lottie/attention.json")
                                    animImageView?.playAnimation()

                                    // 添加用户 like 积分
                                    IntegralManager().addIntegralLike(contentId)
                                } else animImageView?.setImageResource(R.mipmap.icon_plat_heart_shaped_add_16)
                                // The callback runs after the views are updated, with the new
                                // state and count.
                                black.invoke(_isLike, _likeCount)
                            }
                        },
                        onStart = {}
                    ) { }
                }
            }
        }
    }

}
