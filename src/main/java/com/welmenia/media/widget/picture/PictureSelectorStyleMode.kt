/*
 * Builds ready-made PictureSelectorStyle objects for the picker UI. Each public builder creates a
 * new style, fills title bar, bottom bar and main list sub-styles from app colour and drawable
 * resources, and attaches them. Callers therefore get a fresh object on every call and can change
 * it without affecting others. All three public builders use the bottom-up window animation from
 * createUpWindowAnimationStyle.
 */
package com.welmenia.media.widget.picture

import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt

/**
 * Stateless singleton: each method builds new objects and keeps nothing between calls.
 */
object PictureSelectorStyleMode {
    /**
     * 默认
     */
    fun createDefaultStyle(): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle()
        // Only the window animation is set; all other styling keeps PictureSelectorStyle's own
        // defaults.
        selectorStyle.setWindowAnimationStyle(createUpWindowAnimationStyle())
        return selectorStyle
    }

    /**
     * 白色主题风格 参考使用
     */
    fun createWhiteStyle(): PictureSelectorStyle {
        // Light theme with a white title bar and list, black title text, a black back icon, and
        // ps_color_fa632d as the selected-state accent.
        val selectorStyle = PictureSelectorStyle()
        // 标题栏样式
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor = toColorInt(R.color.ps_color_white)
        titleBarStyle.titleDrawableRightResource = R.mipmap.ps_orange_arrow_down
        titleBarStyle.titleLeftBackResource = R.drawable.ps_ic_black_back
        titleBarStyle.titleTextColor = toColorInt(R.color.ps_color_black)
        titleBarStyle.titleCancelTextColor = toColorInt(R.color.ps_color_53575e)
        titleBarStyle.isDisplayTitleBarLine = true
        titleBarStyle.previewDeleteBackgroundResource = R.drawable.ps_preview_delete

        // 底部导航栏样式
        val bottomBarStyle = BottomNavBarStyle()
        // Bottom bar uses a ps_color_e background, with ps_color_53575e for the editor and
        // original-image labels.
        bottomBarStyle.bottomNarBarBackgroundColor = toColorInt(R.color.ps_color_e)
        bottomBarStyle.setBottomPreviewSelectTextColor(toColorInt(R.color.ps_color_53575e))
        bottomBarStyle.setBottomPreviewNormalTextColor(toColorInt(R.color.ps_color_9b))
        // This assignment replaces the colour set two lines above, so selected preview text ends
        // up as ps_color_fa632d.
        bottomBarStyle.bottomPreviewSelectTextColor = toColorInt(R.color.ps_color_fa632d)
        bottomBarStyle.bottomEditorTextColor = toColorInt(R.color.ps_color_53575e)
        bottomBarStyle.bottomOriginalTextColor = toColorInt(R.color.ps_color_53575e)
        bottomBarStyle.isCompleteCountTips = false

        // 主列表根布局的样式
        val selectMainStyle = SelectMainStyle()
        // Main list has a white status bar and background, ps_color_9b text in the normal state
        // and ps_color_fa632d in the selected state, and ps_done_front_num as the select text.
        selectMainStyle.statusBarColor = toColorInt(R.color.ps_color_white)
        selectMainStyle.isDarkStatusBarBlack = true
        selectMainStyle.selectNormalTextColor = toColorInt(R.color.ps_color_9b)
        selectMainStyle.selectTextColor = toColorInt(R.color.ps_color_fa632d)
        selectMainStyle.previewSelectBackground = R.drawable.ps_white_preview_selector
        selectMainStyle.selectBackground = R.drawable.ps_checkbox_selector
        selectMainStyle.setSelectText(R.string.ps_done_front_num)
        selectMainStyle.mainListBackgroundColor = toColorInt(R.color.ps_color_white)

        // 相册标题栏样式
        selectorStyle.titleBarStyle = titleBarStyle
        // 底部导航栏样式
        selectorStyle.bottomBarStyle = bottomBarStyle
        // 主列表根布局的样式
        selectorStyle.selectMainStyle = selectMainStyle

        // 相册启动和关闭窗口动画样式
        selectorStyle.windowAnimationStyle = createUpWindowAnimationStyle()
        return selectorStyle
    }
    /**
     * 微信风格 参考使用
     */
    fun createWechatStyle(): PictureSelectorStyle {
        // Dark layout with numbered selection marks in the grid, a preview gallery strip, a black
        // list background, and white select text labelled ps_send or ps_send_num.
        val selectorStyle = PictureSelectorStyle()
        // 主列表根布局的样式
        val selectMainStyle = SelectMainStyle()
        // Numbered marks are used in the grid but not on the preview screen.
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        selectMainStyle.setSelectNormalTextColor(toColorInt(R.color.ps_color_53575e))
        selectMainStyle.setSelectNormalText(R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        // Gallery items measure 52dp and the preview select control has a 6dp right margin, both
        // converted to whole pixels.
        selectMainStyle.adapterPreviewGalleryItemSize = dp2px(52.0f).toInt()
        selectMainStyle.setPreviewSelectText(R.string.ps_select)
        // The preview select label uses ps_select text at size 14 in white.
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor = toColorInt(R.color.ps_color_white)
        selectMainStyle.previewSelectMarginRight = dp2px(6.0f).toInt()
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.setSelectText(R.string.ps_send_num)
        selectMainStyle.selectTextColor = toColorInt(R.color.ps_color_white)
        selectMainStyle.mainListBackgroundColor = toColorInt(R.color.ps_color_black)
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false

        // 标题栏相关样式
        val titleBarStyle = TitleBarStyle()
        // The title bar has no cancel button and shows the album title on the left over a
        // ps_album_bg background.
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        // 底部栏相关样式
        val bottomBarStyle = BottomNavBarStyle()
        // The preview bottom bar uses a half-grey background, with ps_preview as the normal label
        // in ps_color_9b and ps_preview_num as the selected label in white.
        bottomBarStyle.bottomPreviewNarBarBackgroundColor = toColorInt(R.color.ps_color_half_grey)
        bottomBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
        bottomBarStyle.setBottomPreviewNormalTextColor(toColorInt(R.color.ps_color_9b))
        bottomBarStyle.bottomPreviewNormalTextSize = 16
        bottomBarStyle.isCompleteCountTips = false
        bottomBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomBarStyle.setBottomPreviewSelectTextColor(toColorInt(R.color.ps_color_white))

        // 相册标题栏样式
        selectorStyle.titleBarStyle = titleBarStyle
        // 底部导航栏样式
        selectorStyle.bottomBarStyle = bottomBarStyle
        // 主列表根布局的样式
        selectorStyle.selectMainStyle = selectMainStyle

        // 相册启动和关闭窗口动画样式
        selectorStyle.windowAnimationStyle = createUpWindowAnimationStyle()
        return selectorStyle
    }
    /**
     * 默认窗口动画
     *
     * @return PictureWindowAnimationStyle
     */
    private fun createDefaultWindowAnimationStyle(): PictureWindowAnimationStyle {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.activityEnterAnimation = R.anim.ps_anim_enter
        windowAnimationStyle.activityExitAnimation = R.anim.ps_anim_exit
        return windowAnimationStyle
    }

    //底部弹出动画
    private fun createUpWindowAnimationStyle(): PictureWindowAnimationStyle {
         // Animation pair used by every public builder: ps_anim_up_in on open and ps_anim_down_out
         // on close.
         val windowAnimationStyle = PictureWindowAnimationStyle()
         windowAnimationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
         windowAnimationStyle.activityExitAnimation = R.anim.ps_anim_down_out
         return windowAnimationStyle
     }
}
