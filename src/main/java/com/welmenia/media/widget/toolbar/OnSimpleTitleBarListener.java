/*
 * Lets a TitleBar client override only the clicks it needs; TitleBar consults it only after its
 * dedicated back and right listeners.
 */
package com.welmenia.media.widget.toolbar;

import android.view.View;

/** Title bar clicks, each a no-op until overridden. */
public abstract class OnSimpleTitleBarListener {
    public void onLeftClick(View v) {
    }

    public void onTitleClick(View v) {
    }

    public void onRightClick(View v) {
    }
}
