/*
 * Holds an integer type together with a user id; both must be supplied.
 */
package com.welmenia.media.center.model

data class ParamHistoryModel(val type: Int, val userId: String)
