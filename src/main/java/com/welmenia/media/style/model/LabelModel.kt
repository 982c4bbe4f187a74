package com.welmenia.media.style.model

/** 话题标签 */
data class LabelModel(val labelId: String?, val label: String?)
