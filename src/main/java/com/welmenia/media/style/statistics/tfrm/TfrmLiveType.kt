package com.welmenia.media.style.statistics.tfrm

/**
 * 直播类型字典
 */
object TfrmLiveType {
    private const val TYPE_COMMON = 1 //默认为普通视频
    private const val TYPE_INTERACTION = 2 //互动直播
    private const val TYPE_RADIO = 3 //电台直播
    private const val TYPE_TV = 4 //电视直播
    private const val TYPE_SLOW = 5 //慢直播

    /**
     * @param type 资源类型：3-直播、28-电视回看、29-电台回看，其余按点播处理
     */
    fun getLiveType(type: Int?): Int {
        // Resource type 3 maps to interactive live and 28/29 to TV/radio; null and every other
        // value fall through to the common (on-demand) type.
        return when (type) {
            3 -> TYPE_INTERACTION //直播
            // TODO 慢直播暂时没处理
            28 -> TYPE_TV //电视回看
            29 -> TYPE_RADIO //电台回看
            else -> TYPE_COMMON //点播
        }
    }
}
