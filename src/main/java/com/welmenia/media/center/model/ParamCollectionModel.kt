/*
 * Carries an integer type and a user id, both required, with no defaults.
 */
package com.welmenia.media.center.model

data class ParamCollectionModel(val type: Int, val userId: String)
