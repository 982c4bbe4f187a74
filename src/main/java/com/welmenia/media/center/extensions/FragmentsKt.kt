/*
 * Maps small integer codes to the fragment and the title used for them in the login flow.
 */
package com.welmenia.media.center.extensions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.welmenia.media.center.R
import com.welmenia.media.center.ui.fragment.CheckPhoneAndLoginFragment
import com.welmenia.media.center.ui.fragment.UnableGetCodeFragment
import com.welmenia.media.extensions.toText

/**
 * Only code 2 receives the bundle as arguments; code 1 and any unknown code both give an
 * UnableGetCodeFragment with no arguments.
 */
fun Int.getFragment(bundle: Bundle? = null): Fragment {
    return when (this) {
        1 -> UnableGetCodeFragment()
        2 -> CheckPhoneAndLoginFragment().apply {
            arguments = bundle
        }

        else -> UnableGetCodeFragment()
    }
}

/**
 * Only code 1 has a title; any other code, including 2, returns an empty string.
 */
fun Int.getTitle(): String {
    return when (this) {
        1 -> R.string.txt_unable_solution.toText()
        else -> ""

    }
}
