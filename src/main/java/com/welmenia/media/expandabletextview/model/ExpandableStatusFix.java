/*
 * SpannableTextView reads getStatus on each setContent and calls setStatus on each expand or
 * contract click.
 */
package com.welmenia.media.expandabletextview.model;

/** A list item that remembers whether its text is expanded, so a recycled view shows it the same. */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
