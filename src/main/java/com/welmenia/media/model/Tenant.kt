/*
 * Pairs a tenant with a language code. Codes 1, 2 and 3 answer isZh, isBo and isEn.
 */
package com.welmenia.media.model

data class Tenant(
    val tenant: String,
    val language: Int
) {
    fun isBo(): Boolean {
        return language == 2
    }

    fun isZh(): Boolean {
        return language == 1
    }

    fun isEn(): Boolean {
        return language == 3
    }
}
