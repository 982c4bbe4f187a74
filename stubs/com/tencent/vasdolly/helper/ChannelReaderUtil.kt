// Stand-in for VasDolly's ChannelReaderUtil: the APK here carries no channel block, so there is no channel.
package com.tencent.vasdolly.helper

import android.content.Context

object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
