/*
 * Builds rounded-rectangle GradientDrawable backgrounds and tinted or state-dependent drawables
 * for views. Every background helper goes through createShapeDrawable, which turns a CornersRadius
 * in dp into the eight-value radii array and applies fill alpha and an optional stroke. The
 * state-list helpers add specific states before the empty catch-all state, because a
 * StateListDrawable picks the first entry that matches. Colours default to
 * SkinTheme.colorPrimary(), read at each call, so a theme change only shows after the helper runs
 * again.
 */
package com.welmenia.media.style.extensions

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.lottie.LottieAnimationView
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.theme.SkinTheme

fun Float.corners(): CornersRadius = CornersRadius(this)

/**
 * GradientDrawable.cornerRadii takes an x and a y radius for each corner, clockwise from top-left;
 * repeating each value gives circular corners, so 8 on every corner yields eight equal pixel
 * values.
 */
private fun CornersRadius.toRadii(): FloatArray {
    val tl = cornersTopLeftRadiusDP.dp2px()
    val tr = cornersTopRightRadiusDP.dp2px()
    val br = cornersBottomRightRadiusDP.dp2px()
    val bl = cornersBottomLeftRadiusDP.dp2px()
    return floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
}

fun createShapeDrawable(
    color: Int,
    alpha: Float = 1f,
    cornersRadius: CornersRadius = CornersRadius(22f),
    strokeWidth: Float = 0f,
    strokeColor: Int = color
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadii = cornersRadius.toRadii()
    setColor(color.applyAlpha(alpha))
    // Only a positive width adds a stroke, and the converted width is truncated by toInt(), so 1.5
    // becomes a 1-pixel stroke. The stroke colour gets no alpha; only the fill does.
    if (strokeWidth > 0f) setStroke(strokeWidth.dp2px().toInt(), strokeColor)
}

/**
 * 纯色圆角背景：默认主题色，alpha 作用于填充色（如 0.37 为不可点击的按钮），可加描边。
 */
fun View.drawableBackground(
    color: Int = SkinTheme.colorPrimary(),
    alpha: Float = 1f,
    cornersRadius: CornersRadius = CornersRadius(22f),
    strokeWidth: Float = 0f,
    strokeColor: Int = color
) {
    // Replaces whatever background the view had, including any state list set earlier.
    background = createShapeDrawable(color, alpha, cornersRadius, strokeWidth, strokeColor)
}

/**
 * 按下时变浅的主题色背景。
 */
fun View.drawablePressed(
    color: Int = SkinTheme.colorPrimary(),
    cornersRadius: CornersRadius = CornersRadius(22f)
) {
    background = StateListDrawable().apply {
        // The pressed entry must be added before the empty state set, which matches every state;
        // in the other order the 0.6-alpha variant would never show.
        addState(intArrayOf(android.R.attr.state_pressed), createShapeDrawable(color, 0.6f, cornersRadius))
        addState(intArrayOf(), createShapeDrawable(color, 1f, cornersRadius))
    }
}

/**
 * true：主题色填充、白字；false：灰色描边、灰字（如已关注、已启用）。
 */
fun TextView.setBackgroundStatus(highlight: Boolean) {
    if (highlight) {
        drawableBackground()
        setTextColor(Color.WHITE)
    } else {
        val gray = Color.parseColor("#FF999999")
        // The off look keeps a transparent fill and draws only a 0.5 outline in the same gray as
        // the text.
        drawableBackground(Color.TRANSPARENT, strokeWidth = 0.5f, strokeColor = gray)
        setTextColor(gray)
    }
}

/**
 * 可用：color 描边与文字；不可用：color 以 0.37 透明度描边与文字。
 */
fun TextView.setBackgroundEnable(enable: Boolean, color: Int = SkinTheme.colorPrimary()) {
    // Stroke and text share one colour, and disabling dims both with 0.37 alpha while the fill
    // stays transparent; isEnabled is set only after the look is applied.
    val shown = if (enable) color else color.applyAlpha(0.37f)
    drawableBackground(Color.TRANSPARENT, strokeWidth = 0.5f, strokeColor = shown)
    setTextColor(shown)
    isEnabled = enable
}

fun ImageView.imageTintListCompat(color: Int = SkinTheme.colorPrimary()) {
    imageTintList = ColorStateList.valueOf(color)
}

/**
 * 选中图标着主题色，未选中图标保持原色。
 */
fun tintCheckedDrawable(@DrawableRes selColorResId: Int, @DrawableRes unSelColorResId: Int): Drawable {
    // mutate() gives this drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource. The checked and selected entries share this one tinted
    // instance, while the default entry stays untinted.
    val checked = DrawableCompat.wrap(selColorResId.toDrawableNotNull().mutate())
    DrawableCompat.setTint(checked, SkinTheme.colorPrimary())
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_checked), checked)
        addState(intArrayOf(android.R.attr.state_selected), checked)
        addState(intArrayOf(), unSelColorResId.toDrawableNotNull())
    }
}

/**
 * 按 fraction 在 startColor 与 endColor 之间取色，并给 drawable 着色。
 */
fun ArgbEvaluator.obtainTintDrawable(drawable: Drawable, fraction: Float, startColor: Int, endColor: Int): Drawable {
    // The fraction is clamped first, so 1.5 yields endColor and -0.2 yields startColor. Callers
    // must use the returned drawable rather than the argument, since wrap may return a wrapper.
    val color = evaluate(fraction.coerceIn(0f, 1f), startColor, endColor) as Int
    return DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }
}

/**
 * 选中时播放 assets 中的 lottie 动画，否则显示默认图标。
 */
fun LottieAnimationView.execute(assetName: String, checked: Boolean, @DrawableRes defaultImageRes: Int) {
    // Cancelling first stops an animation still running from an earlier call before the view
    // switches to a new animation or to the static image.
    cancelAnimation()
    if (checked) {
        setAnimation(assetName)
        // Resetting progress makes every check start from the first frame.
        progress = 0f
        playAnimation()
    } else {
        setImageResource(defaultImageRes)
    }
}

/** 直播中动画，各处共用一个实例 */
val liveGif: AnimationDrawable by lazy { getLiveGif() }

/** 切换租户后关闭的功能（如升级检查）不可用时为 true */
fun tenantStatus(): Boolean = GlobalConfig.isCloseFunctionWhenSwitchTenant
