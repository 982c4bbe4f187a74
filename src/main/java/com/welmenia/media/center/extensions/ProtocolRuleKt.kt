/*
 * Sets a TextView to the agreement prompt followed by two clickable links in the theme color, one
 * for the user agreement and one for the privacy policy.
 */
package com.welmenia.media.center.extensions

import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.center.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.theme.SkinTheme

fun TextView.withRule(userClick: () -> Unit, privacyClick: () -> Unit) {
    // Each setClickSpan styles the segment appended just before it, so the opening text stays
    // plain; the false argument turns off underlining.
    text = SpanUtils().append(R.string.user_content5.toText())
        .append(R.string.user_agreement.toText())
        .setClickSpan(SkinTheme.colorPrimary(), false) {
            userClick()
        }
        .append(R.string.privacy_policy.toText())
        .setClickSpan(SkinTheme.colorPrimary(), false) {
            privacyClick()
        }
        .create()
    // Without LinkMovementMethod the TextView does not pass taps to the click spans.
    movementMethod = LinkMovementMethod.getInstance()
}
