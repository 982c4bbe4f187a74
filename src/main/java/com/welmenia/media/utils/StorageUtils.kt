/*
 * Exposes file-name prefixes and suffixes plus a set of storage directory paths on one object.
 * Most directory properties call PathUtils each time they are read, so they return whatever the
 * library reports at that moment. The rest build subfolder paths by appending fixed names to those
 * results. Nothing is created on disk here; callers only get plain strings.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.PathUtils
import java.io.File

object StorageUtils {

    // 文件前缀
    const val FILE_PREFIX_IMAGE = "Image_"
    const val FILE_PREFIX_VIDEO = "Video_"
    const val FILE_PREFIX_SCREENSHOT = "Screenshot_"
    const val FILE_PREFIX_POSTER = "Poster_"
    const val FILE_PREFIX_HEAD = "Head_"
    const val FILE_PREFIX_INVITE = "Invite_"
    // 文件后缀
    const val FILE_SUFFIX_JPG = ".jpg"
    const val FILE_SUFFIX_JPEG = ".jpeg"
    const val FILE_SUFFIX_PNG = ".png"

    /**
     * Folder names appended under the internal cache path by the two image-cache properties at the
     * end of the object.
     */
    private const val PATH_DATA_CACHE_IMAGE = "image_cache"
    private const val PATH_DATA_CACHE_IMAGE_MANAGER_DISK = "image_manager_disk_cache"

    /**
     * App 目录
     */
    val picturesPath: String
        get() = PathUtils.getExternalPicturesPath()
    val dcimPath: String
        get() = PathUtils.getExternalDcimPath()
    val downloadsPath: String
        get() = PathUtils.getExternalDownloadsPath()
    val documentsPath: String
        get() = PathUtils.getExternalDocumentsPath()

    /**
     * App私有目录
     */
    val privateFilesPath: String
        get() = PathUtils.getExternalAppFilesPath()
    val privateFilesPicturesPath: String
        get() = PathUtils.getExternalAppPicturesPath()
    val privateFilesDownloadsPath: String
        get() = PathUtils.getExternalAppDownloadPath()
    val privateFilesDocumentsPath: String
        get() = PathUtils.getExternalAppDocumentsPath()
    val privateFilesMoviesPath: String
        get() = PathUtils.getExternalAppMoviesPath()
    val privateFilesMusicPath: String
        get() = PathUtils.getExternalAppMusicPath()
    /**
     * Rebuilt from privateFilesPath on every read and joined with a literal slash rather than
     * File.separator; the tbs and apps paths below follow the same pattern.
     */
    val privateFilesFontsPath: String
        get() = "$privateFilesPath/Fonts"
    val privateFilesTbsPath: String
        get() = "$privateFilesPath/tbs"
    val privateFilesUniAppPath: String
        get() = "${privateFilesPath}/apps"

    /**
     * App本地缓存目录
     * 重要提示：清除应用缓存时，将会删除所有该目录下的文件！
     */
    val privateCachePath:String
        get() = PathUtils.getExternalAppCachePath()
    val privateCacheRequestPath:String
        get() = "${PathUtils.getExternalAppCachePath()}fa5a365d558a45e328e47"

    /**
     * App内部存储目录
     */
    val dataFilesPath:String
        get() = PathUtils.getInternalAppFilesPath()
    val dataCachePath:String
        get() =  PathUtils.getInternalAppCachePath()
    val dataImageCachePath:String
        get() = "${StorageUtils.dataCachePath}${File.separator}$PATH_DATA_CACHE_IMAGE"
    val dataImageManagerDiskCachePath:String
        get() = "${StorageUtils.dataCachePath}${File.separator}$PATH_DATA_CACHE_IMAGE_MANAGER_DISK"
}
