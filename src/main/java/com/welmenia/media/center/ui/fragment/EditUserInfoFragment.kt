/*
 * Collects a new account's nickname, gender and avatar, then submits them through
 * EditUserInfoViewModel and moves on to the interest screen. init copies phone, password and code
 * from the arguments into the view model and wires the listeners. A gender change sets the view
 * model's sex and default bitmap. A picked image is uploaded, and its URL becomes the avatar. On
 * Next, the nickname is validated; when no avatar URL exists, the default bitmap is saved,
 * uploaded and awaited through mDefaultImgSaved before dealAccount runs.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginEditUserinfoFragmentBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.viewmodels.EditUserInfoViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.setCompoundDrawableStart
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadRoundedImage
import com.welmenia.media.factory.imagepicker.cameraAndCrop
import com.welmenia.media.factory.imagepicker.pickerImageCrop
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.utils.deleteFile
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class EditUserInfoFragment: BaseFragment(R.layout.center_login_edit_userinfo_fragment) {

    companion object {
        const val PASSWORD = "password"

        // 性别
        const val MAN = "M"
        const val WOMAN = "W"
    }

    private val viewModel: EditUserInfoViewModel by viewModels()
    private val binding: CenterLoginEditUserinfoFragmentBinding by viewBinding()
    /**
     * Completed by saveDefaultImg on every path (upload success, upload failure, failed save), so
     * the await in the Next handler cannot hang. A fresh instance is created before each save,
     * because awaiting an already completed one would return at once.
     */
    private var mDefaultImgSaved = CompletableDeferred<Unit>()
    /**
     * Built twice from the same resources, so btn0 and btn1 each hold their own instance instead
     * of sharing one.
     */
    private val mRadioDrawable = tintCheckedDrawable(
        R.mipmap.icon_login_sel_gender_16,
        R.mipmap.icon_login_unsel_16
    )
    private val mRadioDrawable1 = tintCheckedDrawable(
        R.mipmap.icon_login_sel_gender_16,
        R.mipmap.icon_login_unsel_16
    )

    override fun init() {
        // A missing argument becomes an empty string, never null.
        viewModel.phone = arguments?.getString("phone") ?: ""
        viewModel.password = arguments?.getString(PASSWORD) ?: ""
        viewModel.code = arguments?.getString("code") ?: ""
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // The button starts at 0.37 alpha, the same look nextBtnStatus applies when its flow emits
        // false.
        binding.btNext.drawableBackground(alpha = 0.37f)
        binding.btn0.setCompoundDrawableStart(mRadioDrawable)
        binding.btn1.setCompoundDrawableStart(mRadioDrawable1)
        // Runs before the change listener is attached. It checks btn_0 and loads the male default
        // preview itself.
        defaultRadio()
        binding.rgSex.onCheckedChange { _, checkedId ->
            onRadioChange(checkedId)
        }
        binding.rePicChoose.throttleClick {
            selectionImage()
        }
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit stores the nickname and calls nextBtnStatus, which launches a new
                // collector in lifecycleScope each time.
                viewModel.nickName = s?.toString() ?: ""
                nextBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btNext.throttleClick {
            if (viewModel.nickName.length in 2..10) {
                val regex = "^[A-Za-z\\u4e00-\\u9fa5]+$"
                if (RegexUtils.isMatch(regex, viewModel.nickName)) {
                    lifecycleScope.launch {
                        // 未选择头像的设置默认图片
                        if (viewModel.avatar.isEmpty()) {
                            // The upload inside saveDefaultImg runs in its own coroutine, so
                            // dealAccount below waits until it has finished.
                            mDefaultImgSaved = CompletableDeferred()
                            saveDefaultImg()
                            // Suspends until saveDefaultImg completes the deferred, whether or not
                            // the upload succeeded. The avatar may therefore still be empty here.
                            mDefaultImgSaved.await()
                        }
                        // The wait dialog appears only after any default-avatar upload has
                        // finished.
                        DialogManager.wait(requireContext())
                        // 完善用户信息
                        viewModel.dealAccount().collect {
                            LoginHelper.onSuccess(it, true) {
                                requireActivity().navigate(R.id.login_interest, null, false, true)
                            }
                        }
                    }
                } else {
                    toast(R.string.txt_nickname_tips.toText())
                }
            } else {
                toast(R.string.txt_nickname_tips.toText())
            }
        }
    }

    /**
     * 设置默认单选
     */
    private fun defaultRadio() {
        binding.rgSex.check(R.id.btn_0)
        binding.ivHead.loadRoundedImage(R.mipmap.pic_login_avatar_def_b, SizeUtils.dp2px(12f).toFloat())
    }

    /**
     * 更新下一步按钮状态
     * */
    private fun nextBtnStatus() {
        lifecycleScope.launch {
            // Applies each emitted value to isEnabled, isClickable and alpha together: 1 when
            // true, 0.37 when false.
            viewModel.nexBtnStatus().collect {
                binding.btNext.isEnabled = it
                binding.btNext.isClickable = it
                binding.btNext.drawableBackground(alpha = if (it) 1f else 0.37f)
            }
        }
    }

    /**
     * 保存默认图片
     */
    private fun saveDefaultImg() {
        // Writes the current gender's default bitmap with the "Head_" prefix. The temporary file
        // is deleted only after a successful upload, and a missing URL leaves the avatar empty.
        viewModel.bitmap.saveBitmapToDir("Head_") { isSuccess, path ->
            if (isSuccess) {
                val localMedia = LocalMedia()
                localMedia.path = path
                localMedia.mimeType = PictureMimeType.ofJPEG()
                lifecycleScope.upload(localMedia) {
                    onSuccess {
                        deleteFile(path)
                        viewModel.avatar = it?.url ?: ""
                        mDefaultImgSaved.complete(Unit)
                    }
                    onFailure {
                        toast(it)
                        mDefaultImgSaved.complete(Unit)
                    }
                }
            } else {
                mDefaultImgSaved.complete(Unit)
            }
        }
    }

    /**
     * Only btn_1 selects W; btn_0 or any other id falls to M. Sex and bitmap are updated on every
     * change, but the preview is replaced only while no avatar URL is set.
     */
    private fun onRadioChange(i: Int) {
        // 更换默认头像图片
        val resId = if (i == R.id.btn_1) {
            viewModel.sex = WOMAN
            viewModel.bitmap = ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_g)
            R.mipmap.pic_login_avatar_def_g
        } else {
            viewModel.sex = MAN
            viewModel.bitmap = ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)
            R.mipmap.pic_login_avatar_def_b
        }
        if (viewModel.avatar.isNotEmpty()) return
        binding.ivHead.loadRoundedImage(resId, SizeUtils.dp2px(12f).toFloat())
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED. Only the first returned item is uploaded, and an empty
     * result does nothing.
     */
    private val mPickerResultLauncher = registerForActivityResult(PickerStartActivityForResult()) {
        it.firstOrNull()?.apply {
            lifecycleScope.upload(this) {
                onSuccess {
                    binding.ivHead.loadRoundedImage(it?.url, radius = SizeUtils.dp2px(12f).toFloat())
                    viewModel.avatar = it?.url ?: ""
                }
                onFailure {
                    toast(it)
                    // Clearing the avatar makes the Next handler fall back to uploading the
                    // default image.
                    viewModel.avatar = ""
                }
            }
        }
    }

    /**
     * 选择头像
     */
    private fun selectionImage() {
        // Closes the keyboard left open by the nickname field before the dialog appears.
        KeyboardUtils.hideSoftInput(requireActivity())
        // Option 1 opens the camera with crop and option 3 opens the gallery with crop. Any other
        // value is ignored.
        DialogManager.showPictureAlbumDialog(requireActivity()) {
            when (it) {
                1 -> {
                    requireActivity().cameraAndCrop(mPickerResultLauncher)
                }
                3 -> {
                    requireActivity().pickerImageCrop(mPickerResultLauncher)
                }
            }
        }
    }

}
