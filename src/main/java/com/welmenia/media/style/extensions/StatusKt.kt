/*
 * Sets a text view's visibility, text color and label from an integer status code matched against
 * ShowStatusText entries, and answers two status questions about viewing/operating and thumbing
 * up. handleStatusColor serves general lists and can switch to apply-specific wording via isApply;
 * handleComponentApplyStatusColor serves component apply lists with its own colors. Labels come
 * from the entry's title unless a non-empty string resource replaces it.
 */
package com.welmenia.media.style.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

fun AppCompatTextView.handleStatusColor(
    isVisibleStatus: Boolean,
    showStatus: Int?,
    department: String?,
    isApply: Boolean = false
) {
    // Visibility is set before the branch, so an UNKNOWN or unmatched code can override it to GONE
    // afterwards. A matched code with isVisibleStatus false stays GONE, but its color and text are
    // still applied.
    visibility = if (showStatus != null && isVisibleStatus) View.VISIBLE else View.GONE
    when (showStatus) {
        ShowStatusText.UNKNOWN.value -> {
            visibility = View.GONE
        }
        ShowStatusText.UNDER_REVIEW.value -> {
            setTextColor(SkinTheme.colorPrimary())
            // 报名审核中
            text = if (isApply) {
                // An empty resource string falls back to the entry title, so a missing translation
                // never leaves the label blank.
                val applyAuditingString = toText(R.string.txt_apply_auditing_string)
                applyAuditingString.ifEmpty {
                    ShowStatusText.UNDER_REVIEW.title
                }
            } else {
                ShowStatusText.UNDER_REVIEW.title
            }
        }
        ShowStatusText.TO_BE_REPLAYED.value -> {
            setTextColor(toColorInt(R.color.color_E07B0E))
            text = ShowStatusText.TO_BE_REPLAYED.title
        }
        ShowStatusText.REPLAYED.value -> {
            setTextColor(toColorInt(R.color.app_main_text_color_60))
            text = ShowStatusText.REPLAYED.title
        }
        ShowStatusText.REMOVED_FROM_THE_SHELF.value -> {
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REMOVED_FROM_THE_SHELF.title
        }
        ShowStatusText.REJECT.value -> {
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REJECT.title
        }
        ShowStatusText.PROCESSING.value -> {
            setTextColor(toColorInt(R.color.app_def_second_color))
            text = if (isApply) {
                // 报名处理中
                val applyProcessString = toText(R.string.txt_apply_process_string)
                applyProcessString.ifEmpty {
                    ShowStatusText.PROCESSING.title
                }
            } else {
                ShowStatusText.PROCESSING.title
            }
        }
        ShowStatusText.PROCESSED.value -> {
            setTextColor(toColorInt(R.color.app_main_text_color_60))
            // A department is prefixed with " - ", e.g. "Sales" gives "Sales - " followed by the
            // PROCESSED title; a null or empty department shows the title alone.
            text = if (department.isNullOrEmpty()) ShowStatusText.PROCESSED.title else "$department - ${ShowStatusText.PROCESSED.title}"
        }
        else -> {
            visibility = View.GONE
        }
    }
}

/**
 * 组件申请列表处理状态显示
 */
fun AppCompatTextView.handleComponentApplyStatusColor(
    showStatus: Int?,
    department: String?,
) {
    // Unlike handleStatusColor there is no caller flag, so any non-null code starts out VISIBLE.
    visibility = if (showStatus != null) View.VISIBLE else View.GONE
    when (showStatus) {
        ShowStatusText.UNKNOWN.value -> {
            visibility = View.GONE
        }
        ShowStatusText.UNDER_REVIEW.value -> {
            setTextColor(SkinTheme.colorPrimary())
            // 审核中
            text = ShowStatusText.UNDER_REVIEW.title
        }
        ShowStatusText.TO_BE_REPLAYED.value -> {
            setTextColor(SkinTheme.colorPrimary())
            text = ShowStatusText.TO_BE_REPLAYED.title
        }
        ShowStatusText.REPLAYED.value -> {
            setTextColor(toColorInt(R.color.color_FF0C89D6))
            text = ShowStatusText.REPLAYED.title
        }
        ShowStatusText.REMOVED_FROM_THE_SHELF.value -> {
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REMOVED_FROM_THE_SHELF.title
        }
        ShowStatusText.REJECT.value -> {
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REJECT.title
        }
        ShowStatusText.PROCESSING.value -> {
            setTextColor(toColorInt(R.color.color_E07B0E))
            // 处理中
            val applyProcessString = toText(R.string.txt_apply_process_string)
            text = applyProcessString.ifEmpty {
                ShowStatusText.PROCESSING.title
            }
        }
        ShowStatusText.PROCESSED.value -> {
            setTextColor(toColorInt(R.color.color_FF68AE00))
            text = if (department.isNullOrEmpty()) ShowStatusText.PROCESSED.title else "$department - ${ShowStatusText.PROCESSED.title}"
        }
        else -> {
            visibility = View.GONE
        }
    }
}

/**
 * 能否查看详情或者操作
 */
fun canSeeDetailOrOperate(
    value: Int?,
    isMine: Boolean = false
) = if (isMine) {
    // For the caller's own items, UNDER_REVIEW, REMOVED_FROM_THE_SHELF and REJECT block detail and
    // operations; every other value, including unmatched ones, is allowed.
    value != ShowStatusText.UNDER_REVIEW.value && value != ShowStatusText.REMOVED_FROM_THE_SHELF.value &&
            value != ShowStatusText.REJECT.value
} else {
    // Items that are not the caller's are always allowed, whatever their status.
    true
}

/**
 * 我的报名是否可以点赞
 */
fun myApplyCanThumbUp(value: Int?): Boolean {
    // Unlike canSeeDetailOrOperate, REMOVED_FROM_THE_SHELF does not block a thumb-up; only
    // UNDER_REVIEW and REJECT do.
    return value != ShowStatusText.UNDER_REVIEW.value &&
            value != ShowStatusText.REJECT.value
}
