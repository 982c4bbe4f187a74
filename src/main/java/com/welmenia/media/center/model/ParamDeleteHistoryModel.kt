/*
 * Holds an integer type and a required user id, mirroring the other parameter models.
 */
package com.welmenia.media.center.model

data class ParamDeleteHistoryModel(val type: Int, val userId: String)
