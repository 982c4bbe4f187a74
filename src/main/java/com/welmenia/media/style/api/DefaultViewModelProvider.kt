/*
 * Holds one shared DefaultViewModel, built on first access.
 */
package com.welmenia.media.style.api

/**
 * The shared implementation that view models delegate DefaultViewModelInterface to.
 */
val defaultViewModel: DefaultViewModelInterface by lazy { DefaultViewModel() }

/**
 * Renamed on the JVM because the property's getter already takes the name getDefaultViewModel.
 */
@JvmName("defaultViewModelOf")
fun getDefaultViewModel(): DefaultViewModelInterface = defaultViewModel
