package com.welmenia.media.style.widget.gsyvideo

import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.extensions.runOnUIThread

/**
 * 开启后台自动播放时，延迟 [delayInMillis] 后且应用在前台才执行 [onNext]；否则直接执行 [onNext]。
 *
 * @param isAutoBackgroundPlay 是否开启后台自动播放
 * @param onNext 真正的初始化动作
 */
fun executePlayStrategy(isAutoBackgroundPlay: () -> Boolean,delayInMillis:Long = 200L,onNext:()-> Unit){
    // 允许后台播放时，延迟后仅在应用处于前台时初始化
    if (isAutoBackgroundPlay()) runOnUIThread(delayInMillis){
            // After the delay, playback starts only if the app is still in the foreground; if it
            // went to the background in the meantime, onNext is skipped for good, not retried.
            if (AppUtils.isAppForeground()) onNext()
    } else onNext()
}
