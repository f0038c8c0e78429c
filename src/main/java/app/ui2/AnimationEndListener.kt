package app.ui2

import android.view.animation.Animation

/**
 * A utility class which allows listening to the animation end.
 */
class AnimationEndListener(val onEnd: () -> Unit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

    /**
     * Only the end is forwarded, so onEnd runs once each time the animation ends.
     */
    override fun onAnimationEnd(animation: Animation?) = onEnd()

}
