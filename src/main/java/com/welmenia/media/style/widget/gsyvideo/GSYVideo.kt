/*
 * Provides preset GSYVideoOptionBuilder configurations for different player uses and exposes the
 * stored background-play setting. Each factory creates a fresh builder, sets fixed options and
 * applies the caller's block last, so the block can override any preset. All presets except the
 * M3U8 one send the tenant domain as the Referer header.
 */
package com.welmenia.media.style.widget.gsyvideo

import android.content.Context
import android.widget.ImageView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

object GSYVideo {
    /**
     * Reads the persisted setting on each call, so a change is seen at the next check.
     */
    fun isAutoBackgroundPlay(): Boolean = MMKVAppSettings.isAutoBackgroundPlay
    /**
     * @param imageUrl 封面
     * @param mode 媒体上传方向：直播条多媒体上传有横竖屏之分，1：竖屏，2：横屏
     */
    fun initEmptyVideoPlayerWithBuilder(context: Context, imageUrl: String?, mode: Int, block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder{
        // This preset loops and caches while playing, with no Wi-Fi tip, no full-screen lock and
        // no touch gestures, and it shows a cover image built for this builder.
        return GSYVideoOptionBuilder()
            .setThumbImageView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // A mode of 2 (landscape) picks the 4:3 placeholder; 1 and any other value fall
                // back to 3:4.
                val placeholder = if (mode == 2) R.mipmap.pic_placeholder_4_3 else R.mipmap.pic_placeholder_3_4
                loadImage(imageUrl, placeholder, placeholder)
            })
            .setIsTouchWiget(false)
            .setIsTouchWigetFull(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedShowWifiTip(false)
            .setNeedLockFull(false)
            .setCacheWithPlay(true)
            .setLooping(true)
            .setMapHeadData(mapOf("Referer" to MMKVTenantOwner.domain))
            .apply(block)
    }

    fun initCommonsVideoPlayerWithBuilder(block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder {
        // Differs from the empty preset by allowing touch gestures in full screen, not looping,
        // and turning on the Wi-Fi tip and the full-screen lock.
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(false)// 是否可以触摸滑动调节
            .setIsTouchWigetFull(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setLooping(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)// 全屏动画
            .setNeedLockFull(true)
            .setCacheWithPlay(true)// 边播边缓存
            .setNeedShowWifiTip(true)
            .setMapHeadData(mapOf("Referer" to MMKVTenantOwner.domain))
            .apply(block)
    }

    fun initM3U8VideoPlayerWithBuilder(block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder {
        // Neither caches while playing nor sets the Referer header; looping is off.
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setIsTouchWigetFull(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setLooping(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setCacheWithPlay(false)
            .setNeedShowWifiTip(true)
            .apply(block)
    }


    fun initTikTokVideoPlayerWithBuilder(block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder {
        // Loops without caching while playing and keeps the Referer header.
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(false)//是否可以触摸滑动调节
            .setIsTouchWigetFull(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setLooping(true)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)//全屏动画
            .setNeedLockFull(true)
            .setCacheWithPlay(false)//边播边缓存
            .setNeedShowWifiTip(true)
            .setMapHeadData(mapOf("Referer" to MMKVTenantOwner.domain))
            .apply(block)
    }

}
