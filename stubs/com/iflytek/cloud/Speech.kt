// Stand-in for iFlytek MSC speech synthesis: a phone without the speech component: nothing is spoken, requests fail with 21001.
package com.iflytek.cloud

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

object ErrorCode {
    /** The speech component is not installed. */
    const val ERROR_COMPONENT_NOT_INSTALLED = 21001
}

class SpeechError(val errorCode: Int, description: String = "speech component not installed") : Exception(description)

fun interface InitListener {
    fun onInit(code: Int)
}

interface SynthesizerListener {
    fun onSpeakBegin()
    fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?)
    fun onSpeakPaused()
    fun onSpeakResumed()
    fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int)
    fun onCompleted(speechError: SpeechError?)
    fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?)
}

class SpeechUtility private constructor(val appId: String?) {
    fun destroy(): Boolean {
        if (utility === this) utility = null
        return true
    }

    companion object {
        private var utility: SpeechUtility? = null

        @JvmStatic
        fun createUtility(context: Context, params: String?): SpeechUtility = SpeechUtility(params).also { utility = it }
    }
}

class SpeechSynthesizer private constructor() {
    private val params = hashMapOf<String, String>()

    fun setParameter(key: String, value: String?): Boolean {
        if (key == "params" && value == null) params.clear() else if (value == null) params.remove(key) else params[key] = value
        return true
    }

    /** Nothing can be synthesised here: returns the error code and no session starts. */
    fun startSpeaking(text: String?, listener: SynthesizerListener?): Int = ErrorCode.ERROR_COMPONENT_NOT_INSTALLED

    /**
     * These do nothing here because no speaking session exists to stop, pause or resume, whereas
     * the iFlytek SDK controls the running session.
     */
    fun stopSpeaking() {}
    fun pauseSpeaking() {}
    fun resumeSpeaking() {}
    /**
     * Always false in this stub, since no session ever starts; in the iFlytek SDK it tells whether
     * speech is playing.
     */
    val isSpeaking: Boolean get() = false

    fun destroy(): Boolean {
        if (synthesizer === this) synthesizer = null
        return true
    }

    companion object {
        private var synthesizer: SpeechSynthesizer? = null

        /** The init listener hears that the speech component is missing. */
        @JvmStatic
        fun createSynthesizer(context: Context, listener: InitListener?): SpeechSynthesizer {
            if (listener != null) Handler(Looper.getMainLooper()).post { listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED) }
            return SpeechSynthesizer().also { synthesizer = it }
        }
    }
}
