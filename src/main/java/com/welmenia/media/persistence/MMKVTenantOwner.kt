/*
 * Keeps per-tenant app state in an MMKV file whose ID is built from GlobalConfig.curTenant, so
 * settings, user data, playback state and search history stay separate for each tenant. Most
 * values are delegated properties backed by the mmkv instance. Explicit functions cover keys built
 * at runtime, such as document URLs, column keys, app IDs and Uri keys. Both search histories are
 * stored as JSON string lists, and each setter rewrites its list with the newest entry first.
 * clear removes the user-bound keys and then logs the user out of the Youzan service.
 */
package com.welmenia.media.persistence

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.extensions.IMMKVOwner
import com.welmenia.media.extensions.MMKVParcelableProperty
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.mmkvInt
import com.welmenia.media.extensions.mmkvString
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.AppForegroundTimeBean
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.PlayingInfoBean
import com.welmenia.media.model.ReplayInfo
import com.welmenia.media.model.ShareConfigModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.router.youzanService
import com.tencent.mmkv.MMKV

/**
 * Holds no cached store: every read or write goes through the mmkv getter, so a change to
 * curTenant takes effect on the next access.
 */
object MMKVTenantOwner : IMMKVOwner {

    /**
     * 同意协议的版本
     */
    var agreementVersion by mmkvString()

    /**
     * 域名
     */
    var domain by mmkvString()

    /**
     * 手机号码
     */
    var user_phone by mmkvString()

    /**
     * 文字大小
     */
    var fontSize by mmkvInt(100)

    /**
     * 设置的栏目
     */
    var preferences_bottom by mmkvString()

    /**
     * 底部导航id
     */
    var bottom_navigate_id by mmkvString()

    /**
     * 主题、模板
     */
    var templateModel by mmkvString()

    /**
     * 界面样式
     */
    var uiStyle by mmkvInt(1)

    /**
     * 换肤
     */
    var skin by MMKVParcelableProperty(SkinModel::class.java)

    /**
     * logo
     */
    var logo by MMKVParcelableProperty(LogoModel::class.java)

    /**
     * 配置
     */
    var configs by MMKVParcelableProperty(Configs::class.java)

    /**
     * 直播回看
     */
    var replayInfo by MMKVParcelableProperty(ReplayInfo::class.java)
    /**
     * clearReplayId removes the key "replayId" as a literal string, and clearReplayInfo does the
     * same with "replayInfo", so those literals must be kept in step if these properties are
     * renamed.
     */
    var replayId by mmkvString()

    /**
     * Public key that clear removes along with the user-bound keys; nothing in this object reads
     * or writes it.
     */
    const val SERVICE_RECORD = "service_record"

    var appForegroundTimeBean by MMKVParcelableProperty(AppForegroundTimeBean::class.java)
    var my_integral:  Int by mmkvInt()

    /**
     * 用户信息
     */
    var user_info by MMKVParcelableProperty(UserInfo::class.java)

    var itemHeight: Int by mmkvInt()

    /**
     * 音频推送信息
     */
    var playInfo by MMKVParcelableProperty(PlayingInfoBean::class.java)

    /**
     * 当前正在播放的musicId
     */
    var playingAtMusicId by mmkvString()

    /**
     * 当前播放方式
     */
    var playType: Int by mmkvInt(0)

    /**
     * 分享配置
     */
    var shareConfig by MMKVParcelableProperty(ShareConfigModel::class.java)

    /**
     * Recomputed on every access from the current tenant; for example, tenant "abc" maps to the ID
     * "abc.mmkv".
     */
    override val mmapID: String
        get() = GlobalConfig.curTenant + ".mmkv"

    /**
     * mmkvWithID is called anew on each access, so every property resolves against the tenant that
     * is current at that moment.
     */
    override val mmkv: MMKV
        get() = MMKV.mmkvWithID(mmapID)


    fun clear() {
        // Mixes string-constant keys with property-reference names, so renaming my_integral or
        // user_info still removes the entries under those names.
        val keys = arrayOf(
            SEARCH_RECORD,
            OBJECT_SEARCH_RECORD,
            SERVICE_RECORD,
            ::my_integral.name,
            ::user_info.name
        )
        LogUtils.e(keys)
        // Only these keys are removed; domain, fontSize, skin, configs and the other settings
        // survive this call.
        mmkv.removeValuesForKeys(keys)
        //有赞登出
        youzanService?.userLogout()
    }


    fun putDocFilePath(docUrl: String?, docPath: String?) {
        // The URL is passed through base64Encode to form the key, so each document URL gets its
        // own entry holding the local file path.
        mmkv.encode(base64Encode(docUrl), docPath)
    }

    fun getDocFilePath(docUrl: String?) = mmkv.decodeString(base64Encode(docUrl))

    fun updateAppForegroundUser(block: AppForegroundTimeBean.() -> Unit) {
        // Does nothing when no bean is stored. Otherwise block mutates the decoded copy, and the
        // copy is written back, because changing the decoded object alone would not persist.
        appForegroundTimeBean?.let {
            it.block()
            appForegroundTimeBean = it
        }
    }

    fun clearReplayInfo() {
        mmkv.removeValueForKey("replayInfo")
    }

    fun clearReplayId() {
        mmkv.removeValueForKey("replayId")
    }

    private const val SEARCH_RECORD = "search_record"

    /**
     * 新闻搜索记录
     */
    val searchRecords: MutableList<String>
        get() {
            val s = mmkv.decodeString(SEARCH_RECORD)
            if (s.isNullOrEmpty()) return mutableListOf()
            val searchList = try {
                // A fresh list is decoded on each read, so callers may mutate it without touching
                // storage until a setter writes it.
                GsonBuilder().serializeNulls().create().fromJson<MutableList<String>>(s, GsonUtils.getListType(String::class.java))
            } catch (e: JsonSyntaxException) {
                null
            }
            // A missing, empty or unparseable stored value yields a new empty list.
            return searchList ?: mutableListOf()
        }

    fun setSearchRecords(value: MutableList<String>) {
        // Only the first element of value is used, so value must be non-empty; the older entries
        // come from the stored list, not from the rest of value.
        val newRecord = value[0]
        val records = searchRecords
        val list = if (records.isNotEmpty()) { // 不为空
            val containsNewRecord = records.contains(newRecord)
            // Removing an existing copy before inserting keeps entries unique; for example, stored
            // [a, b, c] with new b becomes [b, a, c].
            if (containsNewRecord) records.remove(newRecord)
            records.add(0, newRecord)
            records
        } else {
            mutableListOf<String>().also { it.add(newRecord) }
        }

        val toJson = GsonBuilder().serializeNulls()
            .create()
            .toJson(list.takeCompat(10), List::class.java) //只保存最新10条搜索
        mmkv.encode(SEARCH_RECORD, toJson)
    }

    /**
     * 删除新闻搜索记录
     */
    fun deleteSearchRecord() {
        mmkv.removeValueForKey(SEARCH_RECORD)
    }

    private const val OBJECT_SEARCH_RECORD = "object_search_record"
    val objectSearchRecords: MutableList<String>
        get() {
            val objectSearchRecord = mmkv.decodeString(OBJECT_SEARCH_RECORD)
            if (objectSearchRecord.isNullOrEmpty()) return mutableListOf()
            val objectSearchList = try {
                GsonBuilder().serializeNulls().create().fromJson<MutableList<String>>(objectSearchRecord, GsonUtils.getListType(String::class.java))
            } catch (e: JsonSyntaxException) {
                null
            }
            // Unparseable JSON yields a new empty list, the same way searchRecords does.
            return objectSearchList ?: mutableListOf()
        }

    fun setObjectSearchRecords(value: MutableList<String>) {
        // Follows the same rules as setSearchRecords: value must be non-empty, and only its first
        // element is stored, moved to the front without duplicates.
        val newRecord = value[0]
        val records = objectSearchRecords
        val list = if (records.isNotEmpty()) { // 不为空
            val containsNewRecord = records.contains(newRecord)
            if (containsNewRecord) records.remove(newRecord)
            records.add(0, newRecord)
            records
        } else {
            mutableListOf<String>().also { it.add(newRecord) }
        }

        val toJson = GsonBuilder().serializeNulls()
            .create()
            .toJson(list.takeCompat(10), List::class.java) //只保存最新10条搜索
        mmkv.encode(OBJECT_SEARCH_RECORD, toJson)
    }

    /**
     * 删除对象搜索记录
     */
    fun deleteObjectSearchRecord() {
        mmkv.removeValueForKey(OBJECT_SEARCH_RECORD)
    }

    /**
     * 记录栏目弹窗广告记录
     */
    fun putColumnPopupAdMills(columnKey: String, mills: Long) {
        // The column key is used as the raw MMKV key, so it shares one namespace with every other
        // key in this tenant file.
        mmkv.encode(columnKey, mills)
    }

    /**
     * 获取某个栏目弹窗广告显示的具体时间
     */
    fun getColumnPopupAdMills(columnKey: String): Long {
        // MMKV returns 0 when no value exists for this column key.
        return mmkv.decodeLong(columnKey)
    }

    fun setUniAppVersion(appId: String, versionCode: Int) {  // uni小程序包的版本号
        // appId is used as the raw key, in the same namespace as the property and column keys.
        mmkv.encode(appId, versionCode)  // 该参数为 appId
    }

    fun getUniAppVersion(appId: String): Int {
        // Reads through the SharedPreferences-style getInt, with 0 as the default for an app ID
        // that was never stored.
        return mmkv.getInt(appId, 0)
    }

    fun putUri(key: String, uri: Uri?) {
        // Stored as a Parcelable; getUri reads it back by passing the Uri class.
        mmkv.encode(key, uri)
    }

    fun getUri(key: String): Uri? {
        return mmkv.decodeParcelable(key, Uri::class.java)
    }



    // Accessor forms that callers use beside the properties.
    @JvmName("uiStyleOf") fun getUiStyle() = uiStyle
    /**
     * Distinct JVM names keep these functions from clashing with the getters and setters that the
     * properties already generate.
     */
    @JvmName("appForegroundTimeBeanOf") fun getAppForegroundTimeBean() = appForegroundTimeBean
    @JvmName("appForegroundTimeBeanTo") fun setAppForegroundTimeBean(value: AppForegroundTimeBean?) { appForegroundTimeBean = value }
    @JvmName("searchRecordsOf") fun getSearchRecords() = searchRecords
    @JvmName("shareConfigOf") fun getShareConfig() = shareConfig
    @JvmName("shareConfigTo") fun setShareConfig(value: ShareConfigModel?) { shareConfig = value }
    @JvmName("domainTo") fun setDomain(value: String?) { domain = value }
    @JvmName("playingAtMusicIdTo") fun setPlayingAtMusicId(value: String?) { playingAtMusicId = value }
    @JvmName("replayInfoTo") fun setReplayInfo(value: ReplayInfo?) { replayInfo = value }
}
