/*
 * Base activity for screens that attach photos or videos through an ImagePreview. After
 * super.onCreate, it sets up the preview and gives it a selection callback that opens a dialog
 * offering camera photo, camera video or the album. The dialog's choice is stored on the preview
 * before a picker is launched through one shared result launcher, and that launcher binds whatever
 * comes back into the preview's adapter. Subclasses supply the preview through getImagePreview,
 * which is called again at each of these steps.
 */
package com.welmenia.media.platform.base

import android.os.Bundle
import com.welmenia.media.factory.imagepicker.cameraOfImage
import com.welmenia.media.factory.imagepicker.cameraOfVideo
import com.welmenia.media.factory.imagepicker.pickerAll
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.widget.picture.PickerStartActivityForResult

abstract class BaseCommitActivity : BaseActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val mPickerResultLauncher =
        registerForActivityResult(PickerStartActivityForResult()) {
            getImagePreview().bindAdapter(it)
        }

    abstract fun getImagePreview(): ImagePreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImagePreview()
    }

    private fun initImagePreview() {
        getImagePreview().apply {
            initView()
            onSelectedCallback = {
                showPictureVideoAlbum()
            }
        }
    }

    /**
     * 选择相册弹窗
     */
    private fun showPictureVideoAlbum() {
        DialogManager.apply {
            showPictureVideoAlbumDialog(this@BaseCommitActivity) {
                // The mode is stored before any picker opens. Value 1 opens the photo camera, 2
                // the video camera and 3 the album; any other value only updates the mode.
                getImagePreview().mCurrentMode = it
                when (it) {
                    1 -> {
                        cameraOfImage(mPickerResultLauncher)
                    }
                    2 -> {
                        cameraOfVideo(mPickerResultLauncher)
                    }
                    3 -> {
                        //获取List<LocalMedia>集合
                        pickerAll(getImagePreview().localMedia, mPickerResultLauncher)
                    }
                }
            }
        }
    }
}
