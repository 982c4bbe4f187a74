/*
 * Icon, label and type string for one login or share item.
 */
package com.welmenia.media.style.share

import androidx.annotation.DrawableRes

data class SharePlatform(@DrawableRes val iconId: Int, val title: String, val type: String)
