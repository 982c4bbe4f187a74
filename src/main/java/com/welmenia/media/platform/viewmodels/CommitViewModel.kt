/*
 * Publishes user content of three kinds by uploading any attached media first, then sending a
 * signed request that lists the uploaded files, and reports the outcome through resultLiveData and
 * toasts. The three public commit methods only fix a type code (1, 2 or 3) and forward to publish.
 * publish hands the files to upload, whose callback starts the request in viewModelScope.
 * labelBean, if set before a commit, adds tag ids to the request, and a successful publish is
 * passed to the statistics managers.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toast
import com.welmenia.media.platform.R
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PublishFileModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.PlatformLabelBean
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload as uploadFiles
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommitViewModel : BaseViewModel() {
    /**
     * Set to false when the upload fails or the request flow throws, and to true for each value
     * the request flow emits.
     */
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    /**
     * Read only when the request is built, so it must be assigned before a commit call to take
     * effect; when it is null, no "tags" key is sent.
     */
    var labelBean: ArrayList<PlatformLabelBean>? = null

    /**
     * 发布爆料
     */
    fun commitApply(
        content: String,
        title: String? = null,
        groupId: String? = null,
        groupName: String? = null,
        phone: String? = null,
        isAnonymous: Boolean = false,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia>
    ) {
        // Type 1 is the only path that forwards groupId, groupName and phone.
        publish(
            1,
            content,
            title,
            groupId,
            groupName,
            phone,
            isAnonymous,
            labelId,
            labelName,
            location,
            files
        )
    }

    /**
     * 我要报道
     */
    fun commitReport(
        content: String,
        isAnonymous: Boolean = false,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia>
    ) {
        // Type 2 leaves title, groupId, groupName and phone at null, so they go out as empty
        // strings.
        publish(
            2,
            content,
            isAnonymous = isAnonymous,
            labelId = labelId,
            labelName = labelName,
            location = location,
            files = files
        )
    }

    fun commitSocial(
        content: String,
        title: String? = null,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia>
    ) {
        // Type 3 has no anonymity argument, so isAnonymous is always sent as "0".
        publish(
            3,
            content,
            title,
            labelId = labelId,
            labelName = labelName,
            location = location,
            files = files
        )
    }

    private fun publish(
        publishType: Int,
        content: String,
        title: String? = null,
        groupId: String? = null,
        groupName: String? = null,
        phone: String? = null,
        isAnonymous: Boolean = false,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia> = emptyList()
    ) {
        upload(files) { list ->
            viewModelScope.launch {
                // Null optionals become "" so every key is always present, and the anonymity flag
                // becomes the string "1" or "0", while "type" stays an Int.
                val params = hashMapOf(
                    "accessoryList" to list,
                    "context" to content,
                    "groupId" to (groupId ?: ""),
                    "isAnonymous" to if (isAnonymous) "1" else "0",
                    "labelId" to (labelId ?: ""),
                    "location" to (location ?: ""),
                    "phone" to (phone ?: ""),
                    "title" to (title ?: ""),
                    "type" to publishType
                )
                // Tags come from the ids in labelBean and are separate from the single labelId
                // argument.
                params.apply { labelBean?.let { this["tags"] = it.map { it.id } } }
                // The sign header is derived from the finished map with tags included, and the
                // same map is sent as the body.
                val header = SignHelper.handleParamToSign(params)
                Api.service.publishContent(params, header, SignHelper.signUniqueId)
                    .generateDataFlow()
                    .catch {
                        // Any failure of the request flow ends here: the result is false and the
                        // exception message is shown.
                        _resultLiveData.value = false
                        toast(it.message)
                    }.collectLatest {
                        _resultLiveData.value = true
                        longToast(R.string.str_publish_success)
                        // Reports are additionally tracked by the Sobey and Tfrm statistics
                        if (publishType == 2) {
                            // Only reports (type 2) go to these two trackers, and they get the
                            // emitted value together with the content text.
                            SobeyStatisticsManager.instance.trackReport(it, content)
                            TfrmStatisticsManager.instance.trackReport(it, content)
                        }
                        // Picture and video URLs for tracking are rebuilt from the uploaded file
                        // models, not from the original LocalMedia list.
                        KjscStatisticsManager.instance.trackPublish(
                            publishType,
                            content,
                            it,
                            title,
                            getStatisticsPicList(list),
                            getStatisticsVideoList(list),
                            groupName,
                            labelName
                        )
                        // The click is tagged with a content type mapped from the publish type,
                        // for example 3 becomes 31.
                        KjscStatisticsManager.instance.trackClick(
                            "发布",
                            it,
                            getContentType(publishType)
                        )
                    }
            }
        }
    }

    /**
     * With no files the callback runs at once with an empty list and nothing is uploaded.
     * Otherwise each uploaded item becomes a PublishFileModel whose last field is its index as a
     * string, so three files carry "0", "1" and "2". A null success result gives an empty list,
     * and on failure the callback never runs, so nothing is published.
     */
    private fun upload(files: List<LocalMedia>, block: (List<PublishFileModel>) -> Unit) {
        if (files.isNotEmpty()) {
            viewModelScope.uploadFiles(files) {
                onSuccess {
                    block(it?.mapIndexed { index, item ->
                        PublishFileModel(
                            item.getType(),
                            item.createTime ?: "",
                            item.updateTime ?: "",
                            item.getRealWidth().toString(),
                            item.getRealHeight().toString(),
                            item.shotImageUrl ?: "",
                            item.length ?: "",
                            item.url,
                            index.toString()
                        )
                    } ?: emptyList())
                }
                onFailure {
                    longToast(it)
                    _resultLiveData.value = false
                }
            }
        } else {
            block(emptyList())
        }
    }

    /**
     * 获取kjsc所需图片列表
     */
    private fun getStatisticsPicList(list: List<PublishFileModel>): List<String> {
        // Items of type "1" count as pictures and type "2" as videos in the video helper below,
        // and each URL is resolved through PathUtils.absolutePath.
        return list.filter { it.type == "1" }
            .map { PathUtils.absolutePath(it.url) }
    }

    /**
     * 获取kjsc所需视频列表
     */
    private fun getStatisticsVideoList(list: List<PublishFileModel>): List<String> {
        return list.filter { it.type == "2" }
            .map { PathUtils.absolutePath(it.url) }
    }

    /**
     * Maps 1 to 4, 2 to 5 and 3 to 31, and any other value to 0.
     */
    private fun getContentType(publishType: Int): Int {
        return when (publishType) {
            1 -> 4
            2 -> 5
            3 -> 31
            else -> 0
        }
    }
}
