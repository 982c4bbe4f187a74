package com.welmenia.media.global

import com.welmenia.media.model.Configs
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.persistence.MMKVTenantOwner

/** The tenant's unified configuration as fetched at start (MMKVTenantOwner.configs). */
class Configuration private constructor() {

    var mConfigs: Configs?
        get() = MMKVTenantOwner.configs
        set(value) {
            MMKVTenantOwner.configs = value
        }

    /** Set once the one-tap sign-in SDK has a token. */
    var isJGTokenInit = false

    /** Seconds a reader must stay on a page to earn its points. */
    val stayTime: Int get() = mConfigs?.readDuration ?: 0

    @JvmName("stayTimeOf")
    fun getStayTime(): Int = stayTime

    val antiFraud: Boolean get() = mConfigs?.loginAntiFraud == 1
    val disclaimer: String? get() = mConfigs?.takeIf { it.isDisclaimer == 1 }?.disclaimerContent
    val copyrightNotice: String? get() = mConfigs?.copyrightNotice
    val ashNodeId: List<String>? get() = mConfigs?.ashNodeId
    val isAiBotOpen: Boolean get() = mConfigs?.aiBotUserSwitch == 1 && mConfigs?.aiBotUser != null
    val isQuestionProcessNotice: Boolean get() = mConfigs?.isQuestionProcessNotice == 1
    val isSubjectReadShow: Boolean get() = mConfigs?.subjectReadDataShow == 1
    val isReadFlameIcon: Boolean get() = mConfigs?.readDataIconIsFlame == 1
    val isSynchronousApply: Boolean get() = mConfigs?.mianyangSwitch == true

    fun isApplyObjectEnable(): Boolean = mConfigs?.isQuestionDistribute == 1
    fun globalCanComment(): Boolean = mConfigs?.canComment != 0
    fun globalCanLike(): Boolean = mConfigs?.canLike != 0
    fun globalCanCopyPaste(): Boolean = mConfigs?.copypaste != 0
    fun continuousLike(): Boolean = mConfigs?.continuousLike == 1
    fun logOnLike(): Boolean = mConfigs?.logOnLike == 1
    fun readDataShow(): Boolean = mConfigs?.readDataShow == 1
    fun groupReadDataShow(): Boolean = mConfigs?.groupReadDataShow == 1
    fun isTextSearchingSwitch(): Boolean = mConfigs?.textSearchingSwitch == true
    fun getSearchTabs(): List<SearchTabModel> = mConfigs?.searchContentTypeList.orEmpty()

    companion object {
        @JvmStatic
        val instance: Configuration by lazy { Configuration() }

        @JvmName("instanceOf")
        fun getInstance(): Configuration = instance
    }
}
