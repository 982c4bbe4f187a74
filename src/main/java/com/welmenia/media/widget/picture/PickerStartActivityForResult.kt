/*
 * Activity result contract that launches a ready-made picker Intent unchanged and turns its result
 * into the list of selected LocalMedia.
 */
package com.welmenia.media.widget.picture

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class PickerStartActivityForResult: ActivityResultContract<Intent, List<LocalMedia>>() {
    override fun parseResult(resultCode: Int, intent: Intent?): List<LocalMedia> {
        // Any result other than OK, such as a cancel, gives an empty list; the !! throws if an OK
        // result carries no list.
        return if (resultCode == Activity.RESULT_OK) PictureSelector.obtainSelectorList(intent)!!
        else arrayListOf<LocalMedia>()
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }
}
