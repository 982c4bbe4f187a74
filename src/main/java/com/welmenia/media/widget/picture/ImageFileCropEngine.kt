/*
 * Starts a UCrop session for PictureSelector, with options built from the aspect ratio passed to
 * the constructor.
 */
package com.welmenia.media.widget.picture

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class ImageFileCropEngine(
    private val aspectRatioX: Float = -1f,
    private val aspectRatioY: Float = -1f,
) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri,
        dataSource: ArrayList<String>, requestCode: Int
    ) {
        val options: UCrop.Options = PictureUtils.buildCropOptions(fragment.requireContext(), aspectRatioX, aspectRatioY)
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        uCrop.setImageEngine(GlideUCropImageEngine())
        // Starting with the fragment sends the crop result back to it under requestCode.
        // requireContext and requireActivity throw if the fragment is not attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
