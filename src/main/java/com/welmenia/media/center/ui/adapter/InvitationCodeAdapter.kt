/*
 * Feeds a banner of invitation cards. Each page shows the saved user's avatar and nickname, an
 * inviting line with the app name, a per-page background image from the list, and a QR code of the
 * invitation code with the app icon passed in as its logo. Bound page roots are stored in a
 * SparseArray so the caller can fetch a page's view by position through getViewHolder.
 */
package com.welmenia.media.center.ui.adapter

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterCodeItemBinding
import com.welmenia.media.extensions.appIconBitmap
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.utils.UserSaved

class InvitationCodeAdapter(val list: List<String>, val code: String) :
    BannerBindingAdapter<String, CenterCodeItemBinding>(list) {

    /**
     * Keyed by the position onBind receives. Rebinding the same position replaces the stored root.
     */
    private val viewHolders = SparseArray<ViewGroup>()

    /**
     * Converts the given position with getRealPosition before the lookup, and returns null when no
     * page has been bound at that key.
     */
    fun getViewHolder(position: Int): ViewGroup? {
        return viewHolders[getRealPosition(position)]
    }

    override fun onBind(
        binding: CenterCodeItemBinding,
        data: String,
        position: Int
    ) {
        binding.avatar.loadImage(
            UserSaved.avatar,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )

        binding.title.text = R.string.center_i_am.toText() + UserSaved.nickName
        binding.subTitle.text = R.string.center_i_am_using.toText() + AppUtils.getAppName() +
                R.string.center_i_am_inviting.toText()

        binding.imageView.loadImage(data, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)

        // The same code is encoded on every page at an 80 dp size in pixels, with the app icon and
        // 0.25 passed as the logo and its ratio. The nullable result is handed straight to the
        // image view.
        val qrBitmap: Bitmap? =
            CodeUtils.createQRCode(
                code,
                80f.dp2px().toInt(),
                appIconBitmap,
                0.25f
            )

        binding.codeView.setImageBitmap(qrBitmap)
        viewHolders.put(position, binding.root)
    }
}
