/*
 * Reads the tenant skin and logo settings held by MMKVTenantOwner and turns them into colours,
 * text colours, dark/light flags and images for the home top bar, personal centre, service page
 * and logos. Every method reads the stored skin again on each call, so results follow whatever
 * skin is stored at that moment. Integer modes from the skin choose the branch, and each method
 * falls back to a bundled colour or drawable when the skin, a field or a URL is missing or empty.
 */
package com.welmenia.media.theme

import android.view.View
import android.widget.ImageView
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toIntColorDrawable
import com.welmenia.media.extensions.toStringColorInt
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imageloader.withCrossFade
import com.welmenia.media.model.SkinModel
import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * 皮肤管理
 */
object SkinTheme {

    /**
     * Values matched against skin.isPageBackground: the odd values pair with white top text, and
     * the even values pair with the dark text colour.
     */
    private const val TOP_BACKGROUND_MODE_IMAGE_DARK = 1 //图片
    private const val TOP_BACKGROUND_MODE_IMAGE_LIGHT = 2  //图片

    private const val TOP_BACKGROUND_MODE_COLOR_DARK = 3 //颜色
    private const val TOP_BACKGROUND_MODE_COLOR_LIGHT = 4 //颜色
    private const val TOP_IMMERSION_MODE_IMAGE_DARK = 5 //沉浸式
    private const val TOP_IMMERSION_MODE_IMAGE_LIGHT = 6 //沉浸式
    // 主题色
    @JvmStatic
    fun colorPrimary(): Int {
        // Falls back to app_def_second_color both when no skin is stored and when colorThemes
        // yields no colour from toStringColorInt.
        MMKVTenantOwner.skin?.let { skin->
            skin.colorThemes.toStringColorInt()?.let { color ->
                return color
            }?: let {
                return R.color.app_def_second_color.toColorInt()
            }
        }?: let {
            return R.color.app_def_second_color.toColorInt()
        }
    }


    // 主页顶部背景
    fun setLayoutTopImage(target: ImageView, view: View) {
        val skin: SkinModel? = MMKVTenantOwner.skin
        // Image modes load urlTopBackground into target and show the top colour on a load error.
        // Colour modes and any other value, including the immersion modes 5 and 6, paint the plain
        // view instead. For example, with no skin stored the mode is 4, so only view gets a colour
        // and target is left untouched.
        when (topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_DARK, TOP_BACKGROUND_MODE_IMAGE_LIGHT -> {
                target.loadGlide(skin?.urlTopBackground) {
                    error(topBackgroundColor().toIntColorDrawable())
                }
            }
            TOP_BACKGROUND_MODE_COLOR_DARK, TOP_BACKGROUND_MODE_COLOR_LIGHT -> {
                view.setBackgroundColor(topBackgroundColor())
            }
            else -> {
                view.setBackgroundColor(topBackgroundColor())
            }
        }
    }

    // 主页顶部背景颜色
    @JvmStatic
    fun topBackgroundColor(): Int {
        // Uses colorTop when it yields a colour, otherwise app_def_main_color, which is also used
        // when no skin is stored.
        val skin: SkinModel? = MMKVTenantOwner.skin
        skin?.let {
            return skin.colorTop.toStringColorInt() ?: R.color.app_def_main_color.toColorInt()
        }?: run {
            return R.color.app_def_main_color.toColorInt()
        }
    }

    // 主页顶部字体颜色
    @JvmStatic
    fun topFontColor(): Int {
        // Modes 1, 3 and 5 give white; modes 2, 4 and 6 and any unknown value give
        // app_main_text_color_90.
        when (topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_DARK, TOP_BACKGROUND_MODE_COLOR_DARK, TOP_IMMERSION_MODE_IMAGE_DARK -> {
                return R.color.white.toColorInt()
            }
            TOP_BACKGROUND_MODE_IMAGE_LIGHT, TOP_BACKGROUND_MODE_COLOR_LIGHT, TOP_IMMERSION_MODE_IMAGE_LIGHT -> {
                return R.color.app_main_text_color_90.toColorInt()
            }
            else -> {
                return R.color.app_main_text_color_90.toColorInt()
            }
        }
    }

    /**
     * Returns false for exactly the modes that topFontColor maps to white text, and true for the
     * rest, including unknown values and the no-skin default.
     */
    @JvmStatic
    fun isTopDark(): Boolean {
        when (topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_DARK, TOP_BACKGROUND_MODE_COLOR_DARK, TOP_IMMERSION_MODE_IMAGE_DARK -> {
                return false
            }
            TOP_BACKGROUND_MODE_IMAGE_LIGHT, TOP_BACKGROUND_MODE_COLOR_LIGHT, TOP_IMMERSION_MODE_IMAGE_LIGHT -> {
                return true
            }
            else -> {
                return true
            }
        }
    }


    // 主页顶部背景(统一布局皮肤统一顶部导航背景)
    private fun topBackgroundMode(): Int {
        // With no skin stored the mode is TOP_BACKGROUND_MODE_COLOR_LIGHT, so callers see colour
        // mode, dark text and isTopDark returning true.
        val skin: SkinModel? = MMKVTenantOwner.skin
        return skin?.isPageBackground ?: TOP_BACKGROUND_MODE_COLOR_LIGHT
    }

    //沉浸式背景
    fun isImmersionBackground():Boolean {
        // True only for modes 5 and 6, which setLayoutTopImage handles through its colour
        // fallback.
        when (topBackgroundMode()) {
            TOP_IMMERSION_MODE_IMAGE_DARK, TOP_IMMERSION_MODE_IMAGE_LIGHT -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    //沉浸式背景
    fun setImmersionBackgroundImage(targetView: ImageView, tabImageUrl:String?) {
        val skin: SkinModel? = MMKVTenantOwner.skin
        val fusingUrl = skin?.urlFusingBackground
        // A non-empty tab image takes precedence and returns early; otherwise urlFusingBackground
        // is passed on even when it is null or empty.
        if (!tabImageUrl.isNullOrEmpty()) {
            targetView.loadGlide(tabImageUrl) {
                withCrossFade()
            }
            return
        }
        targetView.loadGlide(fusingUrl) {
            withCrossFade()
        }
    }

    // 个人中心背景
    fun setCenterTopBackground(target: ImageView) {
        val skin: SkinModel? = MMKVTenantOwner.skin
        val backgroundUrl = skin?.urlPersonalBackground
        // A remote URL falls back to mine_topbg on a load error, and a missing URL shows
        // mine_topbg directly, so both paths end with the same bundled image as the fallback.
        if (!backgroundUrl.isNullOrEmpty()) {
            target.loadGlide(backgroundUrl) {
                error(R.mipmap.mine_topbg)
            }
        } else {
            target.setImageDrawable(R.mipmap.mine_topbg.toDrawableNotNull())
        }
    }

    // 个人中心背景(统一布局皮肤统一个人背景)
    @JvmStatic
    private fun centerBackgroundMode(): Int {
        val skin: SkinModel? = MMKVTenantOwner.skin
        // fontColorPersonal uses the CENTER_SERVICE_MODE values; a missing skin or a missing field
        // counts as light.
        return skin?.fontColorPersonal ?: CENTER_SERVICE_MODE_LIGHT
    }

    fun isCenterBackgroundDarkMode(): Boolean {
        return centerBackgroundMode() == CENTER_SERVICE_MODE_DARK
    }

    @JvmStatic
    fun centerFontColor(): Int {
        // Dark mode (1) gives app_main_text_color_90; light mode (2) and any other value give
        // white.
        when (centerBackgroundMode()) {
            CENTER_SERVICE_MODE_DARK -> {
                return R.color.app_main_text_color_90.toColorInt()
            }
            CENTER_SERVICE_MODE_LIGHT -> {
                return R.color.white.toColorInt()
            }
            else -> {
                return R.color.white.toColorInt()
            }
        }
    }


    private const val CENTER_SERVICE_MODE_DARK = 1
    private const val CENTER_SERVICE_MODE_LIGHT = 2

    // 服务页面顶部背景
    fun setServiceTopBackground(target: ImageView) {
        val skin: SkinModel? = MMKVTenantOwner.skin
        val backgroundUrl = skin?.urlServiceBackground
        // Follows the same pattern as setCenterTopBackground, with pic_service_bg as the bundled
        // image.
        if (!backgroundUrl.isNullOrEmpty()) {
            target.loadGlide(backgroundUrl) {
                error(R.mipmap.pic_service_bg)
            }
        } else {
            target.setImageDrawable(R.mipmap.pic_service_bg.toDrawableNotNull())
        }
    }

    // 服务页面背景模式
    @JvmStatic
    private fun serviceBackgroundMode(): Int {
        val skin: SkinModel? = MMKVTenantOwner.skin
        // A missing fontColorService counts as light, giving white text from serviceFontColor and
        // false from isServiceBackgroundDarkMode.
        return skin?.fontColorService ?: CENTER_SERVICE_MODE_LIGHT
    }


    @JvmStatic
    fun serviceFontColor(): Int {
        when (serviceBackgroundMode()) {
            CENTER_SERVICE_MODE_DARK -> {
                return R.color.app_main_text_color_90.toColorInt()
            }
            CENTER_SERVICE_MODE_LIGHT -> {
                return R.color.white.toColorInt()
            }
            else -> {
                return R.color.white.toColorInt()
            }
        }
    }

    fun isServiceBackgroundDarkMode() :Boolean{
        return serviceBackgroundMode() == CENTER_SERVICE_MODE_DARK
    }

    fun loadLoginLogo(target: ImageView) {
        // Only a non-empty tenant URL goes to loadImage, with the bundled login logo passed for
        // both drawable arguments; otherwise the bundled logo is set directly.
        val logoIcon = MMKVTenantOwner.logo?.loginLogo
        if (!logoIcon.isNullOrEmpty()) {
            target.loadImage(logoIcon, R.drawable.pic_logo_login_qx, R.drawable.pic_logo_login_qx)
        } else {
            target.setImageResource(R.drawable.pic_logo_login_qx)
        }
    }


    /**
     * 关于页面Logo
     * @param target ImageView
     */
    fun loadAboutLogo(target: ImageView) {
        // Reuses the login-logo drawable as the fallback for aboutUsLogo.
        val logo = MMKVTenantOwner.logo?.aboutUsLogo
        if (!logo.isNullOrEmpty()) {
            target.loadImage(logo, R.drawable.pic_logo_login_qx, R.drawable.pic_logo_login_qx)
        } else {
            target.setImageResource(R.drawable.pic_logo_login_qx)
        }
    }

    /**
     * 页面标题栏logo图标
     * @param target ImageView? 目标视图
     * @param logoImg String? 传入的logo
     * @param isDark Boolean 是否黑色模式（否则为白色）
     */
    fun loadTitleBarLogo(target: ImageView?, logoImg: String?, isDark: Boolean) {
        // Sources are tried in order: the caller's logoImg, then the tenant navigation logo, then
        // the local icon. Remote loads show the local icon on error and cross-fade in, and a null
        // target makes the call do nothing.
        val logo = MMKVTenantOwner.logo
        // 顶部导航栏logo图标
        val mTopNavigatedLogo: String? = if (isDark) {
            logo?.topNavigateDarkLogo
        } else {
            logo?.topNavigateLightLogo
        }
        // isDark picks both the tenant logo variant and the matching local icon, so true gives
        // topNavigateDarkLogo and ic_logo_bar_black.
        val logoBarIcon = if (isDark) {
            R.drawable.ic_logo_bar_black
        } else {
            R.drawable.ic_logo_bar_white
        }
        when {
            // 传入的logo
            !logoImg.isNullOrEmpty() -> {
                target?.loadGlide(logoImg) {
                    error(logoBarIcon)
                    this.withCrossFade()
                }
            }
            // 顶部导航栏logo图标
            !mTopNavigatedLogo.isNullOrEmpty() -> {
                target?.loadGlide(mTopNavigatedLogo) {
                    error(logoBarIcon)
                    this.withCrossFade()
                }
            }
            // 默认本地
            else -> target?.setImageResource(logoBarIcon)
        }
    }


}
