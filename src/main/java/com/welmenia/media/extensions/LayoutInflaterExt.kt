/*
 * Property shortcuts: an inflater from LayoutInflater.from, and the AppCompatActivity found by
 * getActivity, or null.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

val Context.activity: AppCompatActivity? get() = getActivity()
