package com.welmenia.media.style.statistics.sobey.annotations

/**
 * Annotation kept at run time, so reflection can find it on classes.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DetailsWhitelist
