/*
 * Applies LanguageHelper's language to each activity as it is created; BaseApplication registers
 * this callback for the whole app at startup.
 */
package com.welmenia.media.base

import android.app.Activity
import android.os.Bundle

import com.welmenia.media.callback.SampleActivityLifecycleCallbacks
import com.welmenia.media.utils.LanguageHelper

class GlobalActivityLifecycleCallback : SampleActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        LanguageHelper.applyLanguage(activity)

    }


}
