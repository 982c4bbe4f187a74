/*
 * Extension functions open PictureSelector gallery, camera or preview screens using the shared
 * defaultSettings, cameraSettings or previewSettings. Results come back through the caller's
 * ActivityResultLauncher, so the launcher must be registered beforehand and the caller parses the
 * returned Intent. Gallery flows finish with forResult and camera flows with forResultActivity.
 * The crop variants attach a new ImageFileCropEngine, and scanOfImage narrows selection to one
 * small static image.
 */
package com.welmenia.media.factory.imagepicker

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.welmenia.media.widget.picture.ImageFileCropEngine
import com.welmenia.media.widget.picture.cameraSettings
import com.welmenia.media.widget.picture.defaultSettings
import com.welmenia.media.widget.picture.previewSettings
import com.welmenia.media.widget.picture.setFilterMaxFileSizeMb

/**
 * Any media type can be picked, and the camera tile is hidden. Passing earlier picks as select
 * shows them checked again, while null passes straight through.
 */
fun FragmentActivity.pickerAll(select: List<LocalMedia>? = null, launcher: ActivityResultLauncher<Intent>) {
    PictureSelector
        .create(this)
        .openGallery(SelectMimeType.ofAll())
        .defaultSettings(this)
        .isDisplayCamera(false)
        .setSelectedData(select)
        .forResult(launcher)
}

/**
 * The limit defaults to 9 images, and selectedList restores earlier picks so they count toward
 * that limit.
 */
fun FragmentActivity.pickerOfImage(
    selectedList: List<LocalMedia>? = null,
    maxSelectNum: Int = 9,
    launcher: ActivityResultLauncher<Intent>
) {
    PictureSelector
        .create(this)
        .openGallery(SelectMimeType.ofImage())
        .defaultSettings(this)
        .isDisplayCamera(false)
        .setMaxSelectNum(maxSelectNum)
        .setSelectedData(selectedList)
        .forResult(launcher)
}

/**
 * No selection limit is set here, so whatever defaultSettings configures applies.
 */
fun FragmentActivity.pickerOfVideo(launcher: ActivityResultLauncher<Intent>) {
    PictureSelector
        .create(this)
        .openGallery(SelectMimeType.ofVideo())
        .defaultSettings(this)
        .isDisplayCamera(false)
        .forResult(launcher)
}

/**
 * The camera offers both photo and video capture, and the result goes to the launcher through
 * forResultActivity.
 */
fun FragmentActivity.cameraOfAll(launcher: ActivityResultLauncher<Intent>) {
    PictureSelector
        .create(this)
        .openCamera(SelectMimeType.ofAll())
        .cameraSettings(this)
        .forResultActivity(launcher)
}

fun FragmentActivity.cameraOfImage(launcher: ActivityResultLauncher<Intent>) {
    PictureSelector
        .create(this)
        .openCamera(SelectMimeType.ofImage())
        .cameraSettings(this)
        .forResultActivity(launcher)
}

fun FragmentActivity.cameraOfVideo(launcher: ActivityResultLauncher<Intent>) {
    PictureSelector
        .create(this)
        .openCamera(SelectMimeType.ofVideo())
        .cameraSettings(this)
        .forResultActivity(launcher)
}

/**
 * Chosen images go through ImageFileCropEngine before being returned, with no extra limit beyond
 * defaultSettings.
 */
fun FragmentActivity.pickerImageCrop(launcher: ActivityResultLauncher<Intent>) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .defaultSettings(this)
        .isDisplayCamera(false)
        .setCropEngine(ImageFileCropEngine())
        .forResult(launcher)
}

fun FragmentActivity.cameraAndCrop(launcher: ActivityResultLauncher<Intent>) {
    PictureSelector.create(this)
        .openCamera(SelectMimeType.ofImage())
        .cameraSettings(this)
        .setCropEngine(ImageFileCropEngine())
        .forResultActivity(launcher)
}

/**
 * This needs only a Context and no launcher, because preview returns nothing. currentPosition
 * indexes into list, the boolean argument is fixed to true, and a null listener is passed through.
 */
fun Context.previewPicture(currentPosition: Int, list: ArrayList<LocalMedia>, listener: OnExternalPreviewEventListener? = null) {
    PictureSelector.create(this)
        .openPreview()
        .previewSettings(this)
        .setExternalPreviewEventListener(listener)
        .startActivityPreview(currentPosition, true, list)
}

/**
 * Exactly one image is picked, GIF, WebP and BMP are excluded, and 1 is passed to
 * setFilterMaxFileSizeMb. isDirectReturnSingle returns the tapped item without a confirm step.
 */
fun FragmentActivity.scanOfImage(launcher: ActivityResultLauncher<Intent>) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .defaultSettings(this)
        .isDisplayCamera(false)
        .setMaxSelectNum(1)
        .setSelectionMode(SelectModeConfig.SINGLE)
        .isGif(false)
        .isWebp(false)
        .isBmp(false)
        .isDirectReturnSingle(true)
        .setFilterMaxFileSizeMb(1)
        .forResult(launcher)
}
