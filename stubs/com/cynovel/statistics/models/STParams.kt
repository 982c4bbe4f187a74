// Stand-in for the statistics SDK's event models (ST*Param): one class per tracked event, fields set through setters.
package com.cynovel.statistics.models

/** An event about one piece of content. */
abstract class STSourceParam : BaseParam() {
    private var sourceId: String? = null
    private var sourceName: String? = null
    fun setSourceId(sourceId: String?) { this.sourceId = sourceId }
    fun setSourceName(sourceName: String?) { this.sourceName = sourceName }
}

class STAppStartParam : BaseParam() {
    override fun generateName() = "app_start"
    override fun generateType() = 1
}

class STAppExitParam : BaseParam() {
    override fun generateName() = "app_exit"
    override fun generateType() = 2
}

class STBasicParam : BaseParam() {
    private var phoneNumber: String? = null
    private var age: String? = null
    private var sex: String? = null
    private var imei: String? = null
    fun setPhoneNumber(phoneNumber: String?) { this.phoneNumber = phoneNumber }
    fun setAge(age: String?) { this.age = age }
    fun setSex(sex: String?) { this.sex = sex }
    fun setImei(imei: String?) { this.imei = imei }
    override fun generateName() = "basic"
    override fun generateType() = 3
}

class STLoginParam : BaseParam() {
    private var operateType = 0
    fun setOperateType(operateType: Int) { this.operateType = operateType }
    override fun generateName() = "login"
    override fun generateType() = 4
}

class STSourceVisitParam : STSourceParam() {
    private var sourceTag: String? = null
    private var sourceType: String? = null
    private var action: String? = null
    private var timeLength = 0L
    private var channelId: String? = null
    private var summary: String? = null
    private var offtime: String? = null
    private var path: String? = null
    fun setSourceTag(sourceTag: String?) { this.sourceTag = sourceTag }
    fun setSourceType(sourceType: String?) { this.sourceType = sourceType }
    fun setAction(action: String?) { this.action = action }
    fun setTimeLength(timeLength: Long) { this.timeLength = timeLength }
    fun setChannelId(channelId: String?) { this.channelId = channelId }
    fun setSummary(summary: String?) { this.summary = summary }
    fun setOfftime(offtime: String?) { this.offtime = offtime }
    fun setPath(path: String?) { this.path = path }
    override fun generateName() = "source_visit"
    override fun generateType() = 5
}

class STPageVisitParam : STSourceParam() {
    private var operateType = 0
    private var sourceType: String? = null
    private var action: String? = null
    private var timeLength = 0L
    private var home = 0
    private var sourcePage: String? = null
    private var pChannel: String? = null
    fun setOperateType(operateType: Int) { this.operateType = operateType }
    fun setSourceType(sourceType: String?) { this.sourceType = sourceType }
    fun setAction(action: String?) { this.action = action }
    fun setTimeLength(timeLength: Long) { this.timeLength = timeLength }
    fun setHome(home: Int) { this.home = home }
    fun setSourcePage(sourcePage: String?) { this.sourcePage = sourcePage }
    fun setPChannel(pChannel: String?) { this.pChannel = pChannel }
    override fun generateName() = "page_visit"
    override fun generateType() = 6
}

class STCollectParam : STSourceParam() {
    private var sourceType: String? = null
    private var operationType = false
    fun setSourceType(sourceType: String?) { this.sourceType = sourceType }
    fun setOperationType(collect: Boolean) { operationType = collect }
    override fun generateName() = "collect"
    override fun generateType() = 7
}

class STCommentParam : STSourceParam() {
    private var sourceType: String? = null
    private var commentDetail: String? = null
    fun setSourceType(sourceType: String?) { this.sourceType = sourceType }
    fun setCommentDetail(commentDetail: String?) { this.commentDetail = commentDetail }
    override fun generateName() = "comment"
    override fun generateType() = 8
}

class STShareParam : STSourceParam() {
    private var sourceType: String? = null
    private var channelId = 0
    fun setSourceType(sourceType: String?) { this.sourceType = sourceType }
    fun setChannelId(channelId: Int) { this.channelId = channelId }
    override fun generateName() = "share"
    override fun generateType() = 9
}

class STPraiseParam : STSourceParam() {
    private var sourceType: String? = null
    private var operationType = 0
    fun setSourceType(sourceType: String?) { this.sourceType = sourceType }
    fun setOperationType(operationType: Int) { this.operationType = operationType }
    override fun generateName() = "praise"
    override fun generateType() = 10
}

class STSearchParam : BaseParam() {
    private var content: String? = null
    fun setContent(content: String?) { this.content = content }
    override fun generateName() = "search"
    override fun generateType() = 11
}

class STBrokeNewsParam : BaseParam() {
    private var sourceId: String? = null
    private var blTitle: String? = null
    private var sourceContent: String? = null
    fun setSourceId(sourceId: String?) { this.sourceId = sourceId }
    fun setBlTitle(blTitle: String?) { this.blTitle = blTitle }
    fun setSourceContent(sourceContent: String?) { this.sourceContent = sourceContent }
    override fun generateName() = "broke_news"
    override fun generateType() = 12
}

class STPushParam : STSourceParam() {
    private var sourceType: String? = null
    private var operateType = 0
    fun setSourceType(sourceType: String?) { this.sourceType = sourceType }
    fun setOperateType(operateType: Int) { this.operateType = operateType }
    override fun generateName() = "push"
    override fun generateType() = 13
}

class STMediaVisitParam : STSourceParam() {
    private var liveType = 0
    private var heartbeatLength = 0
    private var offtime: String? = null
    fun setLiveType(liveType: Int) { this.liveType = liveType }
    fun setHeartbeatLength(heartbeatLength: Int) { this.heartbeatLength = heartbeatLength }
    fun setOfftime(offtime: String?) { this.offtime = offtime }
    override fun generateName() = "media_visit"
    override fun generateType() = 14
}

class STVideoPlayParam : STSourceParam() {
    private var contentLength = 0L
    private var complete = false
    fun setContentLength(contentLength: Long) { this.contentLength = contentLength }
    fun setComplete(complete: Boolean) { this.complete = complete }
    override fun generateName() = "video_play"
    override fun generateType() = 15
}
