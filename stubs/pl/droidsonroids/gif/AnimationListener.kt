// Stand-in for android-gif-drawable's AnimationListener: told when a loop of the animation ends.
package pl.droidsonroids.gif

fun interface AnimationListener {
    fun onAnimationCompleted(loopNumber: Int)
}
