/*
 * Wraps a single required subject id.
 */
package com.welmenia.media.news.model

data class SubjectIdModel(val subjectId: String)
