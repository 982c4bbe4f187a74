/*
 * Gives each Android View one-call shortcuts that build an animation and start it at once. Every
 * function follows the same path: ViewAnimator.animate wraps the view, an optional preset method
 * is called on the result, the caller's block is applied to that same builder object, and start()
 * runs it and returns the ViewAnimator. Because the block runs after the preset, it sees and can
 * adjust whatever the preset has already set up.
 */
package com.welmenia.media.animator

import android.view.View

/**
 * Applies no preset and has no default block, so the caller's block alone defines the animation.
 * Passing a receiver-typed lambda to also works because Kotlin treats AnimationBuilder.() -> Unit
 * as interchangeable with (AnimationBuilder) -> Unit.
 */
fun View.animator(builder: AnimationBuilder.() -> Unit): ViewAnimator =
    ViewAnimator.animate(this).also(builder).start()

/**
 * With the empty default block, view.bounce() starts the preset unchanged. Because also returns
 * its own receiver, start() is called on the very object the preset configured.
 */
fun View.bounce(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).bounce().also(builder).start()

fun View.bounceIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).bounceIn().also(builder).start()

fun View.bounceOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).bounceOut().also(builder).start()

fun View.fadeIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).fadeIn().also(builder).start()

fun View.fadeOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).fadeOut().also(builder).start()

fun View.flash(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).flash().also(builder).start()

fun View.flipHorizontal(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).flipHorizontal().also(builder).start()

fun View.flipVertical(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).flipVertical().also(builder).start()

fun View.pulse(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).pulse().also(builder).start()

fun View.rollIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).rollIn().also(builder).start()

fun View.rollOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).rollOut().also(builder).start()

fun View.rubber(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).rubber().also(builder).start()

/**
 * The returned ViewAnimator comes from a start() call already made, so the caller gets an animator
 * that has been launched rather than a builder left to finish.
 */
fun View.shake(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).shake().also(builder).start()

fun View.standUp(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).standUp().also(builder).start()

fun View.swing(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).swing().also(builder).start()

fun View.tada(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).tada().also(builder).start()

fun View.wave(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).wave().also(builder).start()

fun View.wobble(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).wobble().also(builder).start()

fun View.zoomIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).zoomIn().also(builder).start()

fun View.zoomOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).zoomOut().also(builder).start()

fun View.fall(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).fall().also(builder).start()

fun View.newsPaper(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).newsPaper().also(builder).start()

fun View.slit(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slit().also(builder).start()

fun View.slideLeftIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideLeftIn().also(builder).start()

fun View.slideRightIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideRightIn().also(builder).start()

fun View.slideTopIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideTopIn().also(builder).start()

/**
 * As with the other slide presets, the lambda runs after slideBottomIn() and before start(), so
 * any setting it changes takes effect on the animation that is actually launched.
 */
fun View.slideBottomIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideBottomIn().also(builder).start()
