/*
 * Extension functions that apply a shared PictureSelector setup to the gallery, camera and preview
 * models. Each one returns the same model, so the calls can be chained. defaultSettings sets
 * selection limits, previews, file filters, UI style, engines, listeners and sandbox output
 * directories. cameraSettings and previewSettings set the smaller groups of options used by the
 * camera and preview flows. The size helpers turn a count into the value passed to
 * setFilterMaxFileSize.
 */
package com.welmenia.media.widget.picture

import android.content.Context
import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.config.SelectModeConfig

/**
 * In seconds. Used both to filter which videos can be picked and to cap recording length.
 */
const val MaxVideoSecond = 300
/**
 * Passed through setFilterMaxFileSizeMb, which turns it into 768000.
 */
const val MaxFileSize = 750

fun PictureSelectionModel.defaultSettings(context: Context): PictureSelectionModel {
    setRecyclerAnimationMode(-1)
    isWithSelectVideoImage(false)
    isMaxSelectEnabledMask(true)
    setMaxSelectNum(9)
    setMinSelectNum(1)
    setMaxVideoSelectNum(1)
    setMinAudioSelectNum(1)
    setImageSpanCount(3)
    setSelectionMode(SelectModeConfig.MULTIPLE)
    isPreviewImage(true)
    isPreviewVideo(true)
    isPreviewAudio(true)
    isDisplayCamera(true)
    isPreviewZoomEffect(true)
    isGif(true)
    isWebp(true)
    isBmp(true)
    isPageStrategy(true)
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    isAutoVideoPlay(true)
    isLoopAutoVideoPlay(false)
    isPageSyncAlbumCount(true)
    isFastSlidingSelect(true)
    isPreviewFullScreenMode(true)
    isVideoPauseResumePlay(false)
    isDirectReturnSingle(false)
    setFilterVideoMaxSecond(MaxVideoSecond)
    setRecordVideoMaxSecond(MaxVideoSecond)
    setFilterMaxFileSizeMb(MaxFileSize)


    // Each call creates new engine and listener instances.
    setSelectorUIStyle(PictureSelectorStyleMode.createWhiteStyle())
    setImageEngine(GlideEngine())
    setVideoPlayerEngine(ExoPlayerEngine());

    setCompressEngine(ImageFileCompressEngine())
    setCameraInterceptListener(MyCameraInterceptListener())
    setSandboxFileEngine(SandboxFileEngine())
    setVideoThumbnailListener(MyVideoThumbnailEventListener())
    // Camera output and the sandbox query point at the same directory.
    setOutputCameraDir(PictureUtils.getSandboxPath(context))
    setOutputAudioDir(PictureUtils.getSandboxAudioPath(context))
    setQuerySandboxDir(PictureUtils.getSandboxPath(context))
    setPermissionDescriptionListener(MyPermissionDescriptionListener())
    return this
}

fun PictureSelectionCameraModel.cameraSettings(context: Context): PictureSelectionCameraModel {
    setCameraInterceptListener(MyCameraInterceptListener())
    setCompressEngine(ImageFileCompressEngine())
    setVideoThumbnailListener(MyVideoThumbnailEventListener())
    setSandboxFileEngine(SandboxFileEngine())
    isOriginalControl(true)
    setOutputCameraDir(PictureUtils.getSandboxPath(context))
    setOutputAudioDir(PictureUtils.getSandboxAudioPath(context))
    setPermissionDescriptionListener(MyPermissionDescriptionListener())
    return this
}

fun PictureSelectionPreviewModel.previewSettings(context: Context): PictureSelectionPreviewModel {
    setImageEngine(GlideEngine())
    setVideoPlayerEngine(ExoPlayerEngine());
    setSelectorUIStyle(PictureSelectorStyleMode.createWhiteStyle())
    isAutoVideoPlay(true)
    isLoopAutoVideoPlay(false)
    // Unlike defaultSettings, this preview is not full screen, and it allows videos to be paused
    // and resumed.
    isPreviewFullScreenMode(false)
    isVideoPauseResumePlay(true)
    return this
}

fun PictureSelectionModel.setFilterMaxFileSizeGb(fileSizeGb: Int): PictureSelectionModel {
    // 1024 shl 10 is 1048576, so an input of 1 becomes 1048576 * 1024L = 1073741824.
    return setFilterMaxFileSize(fileSizeGb * (1024 shl 10) * 1024L)
}

fun PictureSelectionModel.setFilterMaxFileSizeMb(fileSizeMb: Int): PictureSelectionModel {
    // The Kb variant passes its value through unchanged, so this one scales megabytes into the
    // same unit: 750 becomes 768000.
    return setFilterMaxFileSize(fileSizeMb * 1024L)
}

fun PictureSelectionModel.setFilterMaxFileSizeKb(fileSizeKb: Long): PictureSelectionModel {
    return setFilterMaxFileSize(fileSizeKb)
}
