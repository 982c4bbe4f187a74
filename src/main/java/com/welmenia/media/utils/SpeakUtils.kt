/*
 * Text-to-speech helper built on the iFlytek synthesizer and driven by a lifecycle. onCreate
 * creates the utility and synthesizer and applies voice parameters, but only when isIFlytekEnable
 * allows it. Until then, speak and speakList return without doing anything. One shared listener
 * continues a list item by item and calls onComplement when a single text or a whole list has
 * finished. onDestroy stops playback and releases both SDK objects.
 */
package com.welmenia.media.utils

import android.content.Context
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import com.welmenia.media.global.GlobalConfig

/**
 * 文字播报,必须关联相关生命周期
 */
class SpeakUtils constructor(val context: Context) : DefaultLifecycleObserver {

    /**
     * Settings store read by setParam for speed, pitch, volume and stream type, with defaults when
     * a key is missing.
     */
    private var mSharedPreferences: SPUtils? = null
    private var mTts: SpeechSynthesizer? = null
    private var mSpeechUtility: SpeechUtility? = null

    /**
     * Queue used only in list mode. mSpeakingIndex points at the item currently being spoken.
     */
    private var mSpeakList: List<String>? = null
    private var mSpeakingIndex: Int = 0
    /**
     * Value 0 means a single text from speak, and 1 means list playback from speakList. The
     * completion listener branches on this value.
     */
    private var mSpeakType: Int = 0

    /**
     * Called after a single text finishes, or after the last item of a list.
     */
    var onComplement: (() -> Unit)? = null

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    /**
     * 参数设置
     */
    private fun setParam() {
        //清空参数
        mTts?.setParameter("params", null)
        //设置合成
        //设置使用云端引擎
        mTts?.setParameter("params", "rdn=2")
        // Uses the cloud engine with the fixed voice set below.
        mTts?.setParameter("engine_type", "cloud")
        //设置发音人
        mTts?.setParameter("voice_name", "vixy")

        //设置语速
        mTts?.setParameter("speed", mSharedPreferences?.getString("speed_preference", "65"))

        //设置音调
        mTts?.setParameter("pitch", mSharedPreferences?.getString("pitch_preference", "50"))

        //设置音量
        mTts?.setParameter("volume", mSharedPreferences?.getString("volume_preference", "100"))

        //设置播放器音频流类型
        mTts?.setParameter("stream_type", mSharedPreferences?.getString("stream_preference", "3"))

        // 设置播放合成音频打断音乐播放
        mTts?.setParameter("request_audio_focus", "true")

        // 设置音频保存格式和路径
        mTts?.setParameter("audio_format", "wav")
        // Synthesized audio is saved as wav under msc/tts.wav in external storage.
        mTts?.setParameter("tts_audio_path", Environment.getExternalStorageDirectory().toString() + "/msc/tts.wav")
    }


    /**
     * Shared by speak and speakList, and also passed again to startSpeaking for the next list
     * item.
     */
    private val mTtsListener = object : SynthesizerListener {
        //会话结束回调接口，没有错误时，error为null
        override fun onCompleted(speechError: SpeechError?) {
            // Does nothing if the synthesizer was never created.
            if (mTts == null) return
            // This runs whether or not speechError is set, so a failed item still moves on to the
            // next one.
            if (mSpeakType == 0) {
                onComplement?.invoke()
            } else if (mSpeakType == 1) {
                if (mSpeakList.isNullOrEmpty()) return
                // Example: for three items, completions advance the index to 1 and then 2. At 3
                // the list is exhausted and onComplement fires.
                mSpeakingIndex++
                if (mSpeakList!!.size > mSpeakingIndex) {
                    mTts!!.startSpeaking(mSpeakList!![mSpeakingIndex], this)
                } else {
                    onComplement?.invoke()
                }
            }
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {}

        //开始播放
        override fun onSpeakBegin() {}

        //暂停播放
        override fun onSpeakPaused() {}

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}

        //恢复播放回调接口
        override fun onSpeakResumed() {}

        //会话事件回调接口
        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
    }

    /**
     * 播放语音
     */
    fun speak(text: String?) {
        // Empty or null text is ignored, and so is any call before onCreate has created the
        // synthesizer.
        if (text.isNullOrEmpty()) return
        if (mTts == null) return
        // Switches to single mode so the completion does not advance a list left over from an
        // earlier speakList call.
        mSpeakType = 0
        val code = mTts!!.startSpeaking(text, mTtsListener)
        // A non-zero start code is only logged. Code 21001 gets its own message.
        if (code != 0) {
            // 21001: 未安装语音组件
            if (code == 21001) {
                LogUtils.e("没有安装语音+ code = $code")
            } else {
                LogUtils.e("语音合成失败,错误码: $code")
            }
        }
    }

    /**
     * 播放语音列表
     */
    fun speakList(list: List<String>?) {
        // The list is stored before the checks, so passing null or an empty list still replaces
        // the previous queue.
        mSpeakList = list
        if (mSpeakList.isNullOrEmpty()) return
        if (mTts == null) return
        mSpeakType = 1
        mSpeakingIndex = 0
        val code = mTts!!.startSpeaking(mSpeakList!![mSpeakingIndex], mTtsListener)
        if (code != 0) {
            // 21001: 未安装语音组件
            if (code == 21001) {
                LogUtils.e("没有安装语音+ code = $code")
            } else {
                LogUtils.e("语音合成失败,错误码: $code")
            }
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        mTts?.stopSpeaking()
    }

    fun pause() {
        mTts?.pauseSpeaking()
    }

    /**
     * 继续播放
     */
    fun resume() {
        mTts?.resumeSpeaking()
    }

    /**
     * 是否在播放
     */
    fun isSpeaking(): Boolean {
        // Returns false when no synthesizer exists.
        return mTts?.isSpeaking ?: false
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The SDK objects are created only when a voice id is configured, news listening is
        // enabled and the current tenant differs from the sub-tenant's tenant.
        if (isIFlytekEnable().not()) return
        mSpeechUtility = SpeechUtility.createUtility(context, AppMetaDataUtils.getVoiceId())
        //1.创建 SpeechSynthesizer 对象
        mTts = SpeechSynthesizer.createSynthesizer(context, null)
        // Named preference store that setParam reads, so it must be set before setParam is called.
        mSharedPreferences = SPUtils.getInstance("com.iflytek.setting")
        //2.合成参数设置
        setParam()
    }

    /**
     * Stops any playback first, then releases the synthesizer and the utility created in onCreate.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (mSpeechUtility is SpeechUtility) {
            (mSpeechUtility as SpeechUtility).destroy()
        }
        if (mTts != null) {
            mTts?.stopSpeaking()
            // 退出时释放连接
            mTts?.destroy()
        }
    }

    companion object {
        fun isIFlytekEnable(): Boolean {
            val iFlyingAppId = AppMetaDataUtils.getVoiceId()
            // All three conditions must hold. A null or empty voice id disables speech.
            return iFlyingAppId.isNullOrEmpty().not() && GlobalConfig.isListenNewsEnable && GlobalConfig.curTenant != GlobalConfig.subTenant?.tenant
        }
    }
}
