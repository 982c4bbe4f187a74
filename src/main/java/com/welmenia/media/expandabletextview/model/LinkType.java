/*
 * Link kinds reported to SpannableTextView's link listener; its web address spans report
 * LINK_TYPE.
 */
package com.welmenia.media.expandabletextview.model;

public enum LinkType {
    /** A web address in the text. */
    LINK_TYPE,
    /** An @mention. */
    MENTION_TYPE,
    /** A custom link. */
    SELF
}
