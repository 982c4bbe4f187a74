/*
 * Pairs a target type with a user id; neither may be null, and neither has a default.
 */
package com.welmenia.media.center.model

data class BlockIdModel(val targetType: String, val userId: String)
