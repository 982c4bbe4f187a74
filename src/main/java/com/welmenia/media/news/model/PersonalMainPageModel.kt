/*
 * Carries a user's profile header data; every property is nullable and mutable.
 */
package com.welmenia.media.news.model

data class PersonalMainPageModel (
     var followStatus: Int?,
     var shareUrl: String?,
     var userHeaderImage: String?,
     var userId: String?,
     var userName: String?)
