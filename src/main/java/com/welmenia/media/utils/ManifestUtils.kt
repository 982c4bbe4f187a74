/*
 * Reads configuration from the app's manifest meta-data, and the install channel through VasDolly.
 * Some values are normalised: the voice id gains an "appid=" prefix or becomes null, prefixes are
 * stripped from the tracker code and the Bugly id, and an empty channel becomes "default". The
 * other getters return the raw meta-data string.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ManifestUtils {

    private const val AUTO_TRACKER_APP_ID = "fc_auto_tracker_app_id"
    private const val TRACKER_CODE = "tracker_code"
    private const val BUGLY_APP_ID = "bugly_app_id"
    private const val KEY_XFYUN_VOICE_ID = "cn.xfyun.voiceid"
    private const val YOU_ZAN_APP_KEY = "YOU_ZAN_APP_KEY"
    private const val YOU_ZAN_CLIENT_ID = "YOU_ZAN_CLIENT_ID"

    @JvmStatic
    fun getVoiceId(): String? {
        val voiceId = MetaDataUtils.getMetaDataInApp(KEY_XFYUN_VOICE_ID)
        // For example, meta-data "abc" gives "appid=abc", while empty meta-data gives null.
        return if(!voiceId.isNullOrEmpty()) "appid=$voiceId" else null
    }


    @JvmStatic
    fun getChannelName(): String {
        val name = ChannelReaderUtil.getChannel(Utils.getApp().applicationContext)
        return if(name.isNullOrEmpty()) "default" else name
    }

    @JvmStatic
    fun getTrackerAppId(): String {
        return MetaDataUtils.getMetaDataInApp(AUTO_TRACKER_APP_ID)
    }

    @JvmStatic
    fun getTrackerCode(): String {
        val trackerCode = MetaDataUtils.getMetaDataInApp(TRACKER_CODE)
        // replace removes every occurrence, so "trackercode=123" gives "123".
        return if(trackerCode.isNotEmpty()) trackerCode.replace("trackercode=", "") else ""
    }
    fun getBuglyAppId(): String {
        val buglyAppId = MetaDataUtils.getMetaDataInApp(BUGLY_APP_ID)
        // For example, "appid=42" gives "42"; empty meta-data gives "".
        return if(buglyAppId.isNotEmpty()) buglyAppId.replace("appid=","") else ""
    }

    fun getYouZanAppKey(): String {
        return MetaDataUtils.getMetaDataInApp(YOU_ZAN_APP_KEY)
    }

    fun getYouZanClientId(): String {
        return MetaDataUtils.getMetaDataInApp(YOU_ZAN_CLIENT_ID)
    }

    private const val KJ_APP_ID= "kj_app_id"
    fun getKJTrackerAppId() = MetaDataUtils.getMetaDataInApp(KJ_APP_ID)
}
