/*
 * Holds the identity of one piece of content (id, source name and type) and turns bottom bar
 * actions into dialog and repository calls for it. A null sourceName is always sent as an empty
 * string. After a successful comment in either style, it shows a success toast, runs doneAction
 * and then records comment points for the content.
 */
package com.welmenia.media.style.widget.bottomToolView

import androidx.fragment.app.FragmentActivity

import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

class BottomToolViewHelper(
    val activity: FragmentActivity,
    val contentId: String?,
    val sourceName: String?,
    val contentType: Int,
) {

    /**
     * Returns a new LikeUpdateHelper on each call, built from the same content identity.
     */
    fun getLikeUpdateHelper(): LikeUpdateHelper {
        return LikeUpdateHelper(activity, contentId, sourceName, contentType)
    }

    fun showCommentInput(style: ThemeStyle, isShowAIAssistant: Boolean = false, doneAction: () -> Unit) {
        when (style) {
            ThemeStyle.LIGHT -> BottomInputDialog.commentStyleLight(
                activity,
                contentId,
                sourceName ?: "",
                contentType,
                isShowAIAssistant
            ) {
                R.string.txt_comment_success.toText().toast()
                // doneAction runs before the points call, so the bar's count updates even if that
                // later call fails.
                doneAction.invoke()
                IntegralManager().addIntegralComment(contentId)
            }

            ThemeStyle.DARK -> BottomInputDialog.commentStyleDark(activity, contentId, sourceName ?: "", contentType, isShowAIAssistant) {
                R.string.txt_comment_success.toText().toast()
                doneAction.invoke()
                IntegralManager().addIntegralComment(contentId)
            }
        }
    }

    fun collect(collectStatus: Boolean, collectAction: (collected: Boolean) -> Unit) {
        // With no content id there is nothing to update, so the callback never fires and the
        // caller's state stays unchanged.
        if (contentId.isNullOrEmpty()) return
        DefaultRepository.updateCollectStatus(activity, contentId, sourceName ?: "", contentType, collectStatus) {
            // Forwards the status reported by the repository unchanged.
            collectAction.invoke(it)
        }
    }
}
