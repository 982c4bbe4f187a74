package com.welmenia.media.style.widget.superLike

import android.content.Context
import com.sum.slike.BitmapProvider
import com.welmenia.media.style.R

/** 点赞动画抛出的图片：红色点赞图标 */
fun thumbUpProvider(context: Context): BitmapProvider.Provider = BitmapProvider.Builder(context)
    .setDrawableArray(intArrayOf(R.mipmap.icon_video_like_red_24, R.mipmap.icon_video_like_red_32, R.mipmap.icon_video_like_red_40))
    .build()
