/*
 * Holds the single process-wide record of what is playing, kept in two places: the ConfigManager
 * entry under "key_playing_info" and MMKVTenantOwner.playInfo. setPlayingInfo writes both, and
 * getPlayingInfo reads the ConfigManager entry first and refills it from MMKVTenantOwner when it
 * is missing. A separate pauseBySelf flag lives on the same instance.
 */
package com.welmenia.media.style.music

import com.welmenia.media.model.PlayingInfoBean
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.cache.ConfigManager

/**正在播放的单例*/
class PlayingInfoCache private constructor(){

    companion object{

        @Volatile private var sInstance: PlayingInfoCache? = null

        val instance: PlayingInfoCache @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): PlayingInfoCache {
            // This is double-checked locking. The unlocked read skips the lock once the instance
            // exists, and @Volatile on sInstance lets that read see a fully built object.
            if (sInstance != null){
                return sInstance!!
            }
            synchronized(this){
                if (sInstance == null){
                    sInstance = PlayingInfoCache()
                }
                return sInstance!!
            }
        }
    }

    private var pauseBySelf :Boolean = false

    fun setPauseBySelf(pauseBySelf:Boolean){
        this.pauseBySelf = pauseBySelf
    }

    fun getPauseBySelf():Boolean{
        return pauseBySelf
    }

    fun setPlayingInfo(
        radioDetailId: String?,
        radioDate: String?,
        radioProgramModel: RadioProgramModel? = null
    ) {
        // When an entry already exists, its fields are set on the object obtainCacheResult
        // returned rather than saving a new bean. The MMKVTenantOwner copy below is written in
        // both cases.
        val playInfoBean = ConfigManager.getInstance().obtainCacheResult("key_playing_info") as PlayingInfoBean?
        if (playInfoBean != null){
            playInfoBean.radioDate = radioDate
            playInfoBean.radioProgramModel = radioProgramModel
            playInfoBean.radioDetailId = radioDetailId
        }else{
            ConfigManager.getInstance().saveCacheComponent("key_playing_info",PlayingInfoBean(radioDetailId,radioDate,radioProgramModel))
        }

        //字段缓存
        MMKVTenantOwner.playInfo = PlayingInfoBean(radioDetailId,radioDate,radioProgramModel)
    }

    val playingInfo: PlayingInfoBean? @JvmName("playingInfo") get() = getPlayingInfo()

    fun getPlayingInfo() : PlayingInfoBean?{
        var playInfoBean = ConfigManager.getInstance().obtainCacheResult("key_playing_info") as PlayingInfoBean?
        if (playInfoBean == null){
            playInfoBean = MMKVTenantOwner.playInfo
            // A non-null value found here is saved back under the key, so later reads are answered
            // from ConfigManager.
            if (playInfoBean!=null){
                //字段缓存
               ConfigManager.getInstance().saveCacheComponent("key_playing_info",playInfoBean)
            }
        }
        return playInfoBean
    }

    fun clear(){
        // Only the ConfigManager entry is removed, and MMKVTenantOwner.playInfo is left as it is.
        // The next getPlayingInfo therefore restores the entry from it if that value is non-null.
        ConfigManager.getInstance().remove("key_playing_info")
    }
}
