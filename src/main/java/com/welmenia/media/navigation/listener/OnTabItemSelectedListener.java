/*
 * Receives tab choices: onSelected gets both the new and the previous index, onRepeat only the
 * tapped one.
 */
package com.welmenia.media.navigation.listener;

public interface OnTabItemSelectedListener {
    /** A tab other than the current one was chosen. */
    void onSelected(int index, int old);

    /** The current tab was tapped again. */
    void onRepeat(int index);
}
