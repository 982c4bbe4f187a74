/*
 * Lets the user edit their nickname, gender and avatar, starting from the values held in
 * UserSaved. Text, radio and avatar changes set flags on ModifyUserInfoViewModel, and
 * checkNextBtnStatus then collects nextBtnStatus to enable or dim the submit button. On submit the
 * nickname and gender are validated and an avatar URL is resolved, uploading a default avatar
 * picture when none is set. updateUserInfo then shows a wait dialog and calls updateUserDetail,
 * and resultLiveData closes that dialog and finishes the screen on success.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RegexUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityModifyUserInfoBinding
import com.welmenia.media.center.viewmodels.ModifyUserInfoViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.hideSoftInput
import com.welmenia.media.extensions.setCompoundDrawableStart
import com.welmenia.media.extensions.showSoftInput
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imagepicker.cameraAndCrop
import com.welmenia.media.factory.imagepicker.pickerImageCrop
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

class ModifyUserInfoActivity : BaseActivity(R.layout.center_activity_modify_user_info) {

    // 绑定到 setContentView 设置的根布局
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Reads the first child of the content frame, so the layout passed to the BaseActivity
        // constructor must already be inflated when binding is first touched; NONE skips locking,
        // since every use here is on the main thread.
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        CenterActivityModifyUserInfoBinding.bind(contentView)
    }

    private val viewModel by viewModels<ModifyUserInfoViewModel>()

    /**
     * Each radio button is given the drawable from its own tintCheckedDrawable call instead of one
     * shared field.
     */
    private val mMaleDrawable: Drawable =
        tintCheckedDrawable(R.mipmap.icon_login_sel_gender_16, R.mipmap.icon_login_unsel_16)
    private val mFemaleDrawable: Drawable =
        tintCheckedDrawable(R.mipmap.icon_login_sel_gender_16, R.mipmap.icon_login_unsel_16)

    /**
     * Holds the avatar URL to submit. It starts as the saved avatar and is replaced after a picker
     * upload succeeds. Null or empty makes submit upload a default avatar first.
     */
    private var mSelectedImageUploadAvatar: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 标题栏、文字粗体
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        // 昵称
        binding.etNikeName.setText(UserSaved.nickName)
        // Puts the caret after the prefilled text; the null fallback of 0 covers text being null.
        binding.etNikeName.setSelection(binding.etNikeName.text?.length ?: 0)

        // 图片
        mSelectedImageUploadAvatar = UserSaved.avatar
        binding.ivHead.loadImage(
            UserSaved.avatar,
            R.mipmap.pic_login_avatar_def_b,
            R.mipmap.pic_login_avatar_def_b
        )

        // 性别
        createRadioGroup()

        // 昵称输入
        binding.etNikeName.showSoftInput()
        binding.etNikeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.nickName = s.toString()
                // The change flag lives on the view model, where nextBtnStatus can read it.
                viewModel.isNickNameChanged = (s != UserSaved.nickName)
                checkNextBtnStatus()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // 相册选择按钮
        binding.rePicChoose.throttleClick {
            // 弹出相册选择dialog
            selectionImage()
        }
        // 提交修改
        binding.btNext.throttleClick {
            val nickName = binding.etNikeName.text.toString()
            // The first rule that fails shows its toast and stops. For example "A" fails the 2–10
            // length check, while "abc1" passes length 4 but fails the regex, which allows only
            // Latin letters and the listed Unicode range.
            when {
                nickName.isEmpty() -> toast(R.string.txt_nickname_null)
                nickName.length < 2 || nickName.length > 10 -> toast(R.string.txt_nickname_tips)
                !RegexUtils.isMatch("^[A-Za-z\\u4e00-\\u9fa5]+\$", nickName) -> toast(R.string.txt_nickname_tips)
                // RadioGroup reports -1 when no button is checked.
                binding.rgSex.checkedRadioButtonId <= 0 -> toast(R.string.txt_select_gender)
                mSelectedImageUploadAvatar.isNullOrEmpty() -> {
                    // The update only runs from the upload callback, once a URL exists.
                    uploadDefaultAvatar { updateUserInfo(it, nickName) }
                }
                else -> updateUserInfo(mSelectedImageUploadAvatar!!, nickName)
            }
        }

        // 初始化检查
        checkNextBtnStatus()
        // 保存结果观察
        viewModel.resultLiveData.observe(this) {
            // The wait dialog is dismissed for both results, but the screen closes only on true.
            if (it) {
                finish()
            }
            DialogManager.waitDismiss()
        }
    }

    /**
     * 校验下一步按钮状态
     */
    private fun checkNextBtnStatus() {
        // Collection starts, or resumes, only while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.nextBtnStatus().collect {
                // A disabled button is drawn at 37% alpha, and it is made both disabled and
                // unclickable.
                binding.btNext.drawableBackground(alpha = (if (it) 1f else .37f))
                binding.btNext.isEnabled = it
                binding.btNext.isClickable = it
            }
        }
    }

    /**
     * radio选择
     */
    private fun createRadioGroup() {
        binding.btn0.setCompoundDrawableStart(mMaleDrawable)
        binding.btn1.setCompoundDrawableStart(mFemaleDrawable)
        // Any saved gender other than this literal, including null, selects btn_0.
        if (UserSaved.gender == "女") {
            binding.rgSex.check(R.id.btn_1)
        } else {
            binding.rgSex.check(R.id.btn_0)
        }
        binding.rgSex.onCheckedChange { _, checkedId ->
            viewModel.isSexChanged = sex != UserSaved.gender
            checkNextBtnStatus()
            // 更新头像
            if (mSelectedImageUploadAvatar.isNullOrEmpty()) {
                binding.ivHead.loadImage(if (checkedId == R.id.btn_1) {
                    R.mipmap.pic_login_avatar_def_g
                } else {
                    R.mipmap.pic_login_avatar_def_b
                })
            }
        }
    }

    private fun updateUserInfo(uploadAvatar: String, nickName: String) {
        // The dialog stays up until resultLiveData emits.
        DialogManager.wait(
            this,
            R.string.center_wait_while_modifying.toText()
        )
        // 更新操作
        viewModel.updateUserDetail(uploadAvatar, nickName, sex)
    }

    /**
     * Only btn0 is checked, so when it is unchecked the female label is returned.
     */
    private val sex: String
        get() = (if (binding.btn0.isChecked) R.string.center_male else R.string.center_female).toText()

    /**
     * 上传默认用户头像
     */
    private fun uploadDefaultAvatar(block: ((String) -> Unit)) {
        // A saved avatar is reused directly. Otherwise the gender's default image is written to a
        // file, uploaded, and the temporary file is deleted. The callback then runs on the UI
        // thread. If saving fails, no upload happens and the callback is never called.
        if (UserSaved.avatar.isNullOrEmpty()) {
            val bitmap = if (binding.btn0.isChecked) {
                ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)
            } else {
                ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_g)
            }
            bitmap.saveBitmapToDir("Head_") { success, uri ->
                if (success) {
                    val media = LocalMedia().apply {
                        this.path = uri
                        this.mimeType = PictureMimeType.ofJPEG()
                    }
                    lifecycleScope.upload(media) {
                        onSuccess {
                            com.welmenia.media.utils.deleteFile(uri)
                            runOnUiThread {
                                // A null URL returns from the lambda early, so no update is sent.
                                block.invoke(it?.url ?: return@runOnUiThread)
                            }
                        }
                    }
                }
            }
        } else {
            block.invoke(UserSaved.avatar!!)
        }
    }

    /**
     * 选择相册
     */
    private fun selectionImage() {
        // Closes the keyboard so it does not sit over the album dialog.
        hideSoftInput(this)
        DialogManager.showPictureAlbumDialog(this) { id ->
            when (id) {
                // Dialog id 1 opens the camera with crop, id 3 opens the picker with crop, and any
                // other id does nothing.
                1 -> this.cameraAndCrop(mPickerResultLauncher)
                3 -> this.pickerImageCrop(mPickerResultLauncher)
            }
        }
    }

    /**
     * Registered as a field initializer, so registration takes place during construction, before
     * the activity is started. Only the first picked item is uploaded.
     */
    private val mPickerResultLauncher = registerForActivityResult(PickerStartActivityForResult()) {
        it.firstOrNull()?.let { media ->
            lifecycleScope.upload(media) {
                onSuccess { model ->
                    viewModel.isAvatarChanged = true
                    checkNextBtnStatus()
                    // URL and preview are set together on the UI thread, so the submitted URL
                    // matches the shown image.
                    runOnUiThread {
                        binding.ivHead.loadImage(model?.url)
                        mSelectedImageUploadAvatar = model?.url
                    }
                }
                // An upload failure only shows a toast, and the previous avatar URL stays in
                // place.
                onFailure { msg ->
                    toast(msg)
                }
            }
        }
    }
}
