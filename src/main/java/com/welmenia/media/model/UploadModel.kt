/*
 * Holds the metadata of one uploaded media item, where every field except url may be null. It
 * derives display size and a type string from dataType.code: images use width and height, videos
 * use the shot dimensions, and any other or missing code gives 0 or an empty string.
 */
package com.welmenia.media.model

data class UploadModel(
    val createTime: String?,             // Nullable
    val createUser: String?,             // Nullable
    val updateTime: String?,             // Nullable
    val updateUser: String?,             // Nullable
    val dataType: Type?,                 // Nullable
    val duration: String?,               // Nullable
    val filename: String?,               // Nullable
    val folderId: String?,               // Nullable
    val folderName: String?,             // Nullable
    val length: String?,                 // Nullable
    val size: String?,                   // Nullable
    val height: Int?,                    // Nullable
    val width: Int?,                     // Nullable
    val shotHeight: Int?,                // Nullable
    val shotWidth: Int?,                 // Nullable
    val shotImageUrl: String?,           // Nullable
    val url: String
) {

    /**
     * The getters match code exactly, so "image" in lower case counts as neither type.
     */
    data class Type(
        val code: String,
        val desc: String
    )
    // 添加一个方法来根据 dataType.code 获取 realWidth
    fun getRealWidth(): Int {
        /**
         * A VIDEO whose shotWidth is null returns 0, even if width is 120.
         */
        return when (dataType?.code) {
            "IMAGE" -> width ?: 0
            "VIDEO" -> shotWidth ?: 0
            else -> 0
        }
    }

    // 添加一个方法来根据 dataType.code 获取 realHeight
    fun getRealHeight(): Int {
        return when (dataType?.code) {
            "IMAGE" -> height ?: 0
            "VIDEO" -> shotHeight ?: 0
            else -> 0
        }
    }
    /**
     * IMAGE maps to "1" and VIDEO maps to "2".
     */
    fun getType(): String {
        return when (dataType?.code) {
            "IMAGE" -> "1"
            "VIDEO" -> "2"
            else -> ""
        }
    }
}
