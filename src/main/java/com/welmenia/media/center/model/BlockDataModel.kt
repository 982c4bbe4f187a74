/*
 * One blocked-user row: id defaults to empty, while avatar and nickname may be null.
 */
package com.welmenia.media.center.model

data class BlockDataModel(val id: String = "", val avatar: String?, val nickName: String?)
