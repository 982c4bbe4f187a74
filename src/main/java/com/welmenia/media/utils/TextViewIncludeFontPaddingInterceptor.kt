/*
 * Lets each view inflation proceed, then turns off extra font padding on the resulting TextView
 * before handing the result back.
 */
package com.welmenia.media.utils

import android.view.View
import android.widget.TextView
import com.welmenia.media.basiclib.R
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * mTextView setIncludeFontPadding(false) 操作拦截器
 *
 */
class TextViewIncludeFontPaddingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        return result.toBuilder().view(inflateView(result)).build()
    }

    private fun inflateView(result: InflateResult): View? {
        val view = result.view
        // A boolean tag marks a view as handled, so a view seen again is left alone; every
        // non-null view gets the tag, not only TextViews.
        if (view != null && view.getTag(R.id.viewpump_english_tag_id) != true) {
            if (view is TextView) {
                view.includeFontPadding = false
            }
            view.setTag(R.id.viewpump_english_tag_id, true)
        }
        return view
    }
}
