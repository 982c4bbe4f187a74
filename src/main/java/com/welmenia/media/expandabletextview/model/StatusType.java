/*
 * Expansion states; SpannableTextView stores in its bound model the state a click leads to.
 */
package com.welmenia.media.expandabletextview.model;

public enum StatusType {
    /** Cut to its first lines, with the expand link shown. */
    STATUS_EXPAND,
    /** Shown in full, with the contract link. */
    STATUS_CONTRACT
}
