/*
 * Describes one record entry whose properties are all nullable and mutable.
 */
package com.welmenia.media.news.model

data class PersonalRecord(
         var content: String?,
         var createTime: String?,
         var id: String?,
         var title: String?,
         var type: Int?)
