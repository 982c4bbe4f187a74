package com.welmenia.media.music.model

import com.welmenia.media.style.model.InteractiveModel

/**
 * 专辑详情
 */
data class AlbumDetail(
    val albumContentNum: Int?, //	专辑共多少节目
    val albumImage: String?, //	专辑图片
    val collectionNum: Int?, //	收藏次数
    val coverImage: String?, //	专辑封面
    val id: String?, //	专辑 id
    val introduction: String?, //	专辑介绍
    val name: String?, //	专辑名称
    val playNum: Int?, //	播放次数
    val author: String?, //	制作人
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
    var groupId: String?, //	群 id
    var groupName: String?, //	群名称（有群id显示）
    var groupImageUrl: String?, //	群图标
    val interactiveModel: InteractiveModel?, //	是否收藏
) {
    /**
     * Null when interactiveModel or its status is absent, so callers must treat null as unknown
     * rather than false.
     */
    val isCollected get() = interactiveModel?.status?.isCollect() // 判断是否收藏
    /**
     * An empty groupId counts as no group, same as null.
     */
    val isGroup get() = !groupId.isNullOrEmpty() // 判断是否是群
    /**
     * May be null: a group with no groupName still hides the author.
     */
    val authorName get() = if (isGroup) groupName else author // 显示作者或群名
}
