package com.quadavex.ssom.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.quadavex.ssom.R

/**
 * This is the base class for dialogs that should be shown in fullscreen.
 *
 * The dialog window has a transparent background.
 * Animations are enabled by default.
 */
open class BaseFullScreenDialog(layoutId: Int) : DialogFragment(layoutId) {

    /**
     * Backing fields for animateIn and animateOut; both default to animating.
     */
    private var animateInEnabled: Boolean = true
    private var animateOutEnabled: Boolean = true

    init {
        // Default is cancellable; a subclass init runs after this one and may change it.
        this.isCancelable = true
    }

    /**
     * Determines if the dialog should animate when presented to the screen.
     */
    protected var animateIn : Boolean
        get() = animateInEnabled
        set(value) {
            animateInEnabled = value
        }

    /**
     * Determines if the dialog should animate when removed from the screen.
     */
    protected var animateOut : Boolean
        get() = animateOutEnabled
        set(value) {
            animateOutEnabled = value
        }

    /**
     * This is the first callback for a fullscreen dialog and sets up the fullscreen style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the style of the dialog to full screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    /**
     * This is called when the view for the dialog is about to be created and setup the dialog background.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set background to transparent and return view.
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // Set background color to fully transparent.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return result
    }

    /**
     * This is called when the view hierarchy has been created. Animates the view in if requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates the root view only; subclasses can override animateIn to animate parts
        // separately.
        if (animateIn) { animateIn(view) }
    }

    /**
     * This is called whenever a request is made to dismiss the dialog. Defaults to exit animations if requested.
     */
    override fun dismiss() {
        // The real dismissal waits for the exit animation to end, so the dialog stays on screen
        // for the animation's length.
        if (animateOut) {
            animateExit {
                super.dismiss()
            }
        }
        else {
            super.dismiss()
        }
    }

    /**
     * Dismisses the dialog allowing state loss, after the exit animation if requested.
     */
    override fun dismissAllowingStateLoss() {
        if (animateOut) {
            animateExit {
                super.dismissAllowingStateLoss()
            }
        }
        else {
            super.dismissAllowingStateLoss()
        }
    }

    // --------------------------------------------------
    // | Animations
    // --------------------------------------------------

    /**
     * Animates the view onto the screen.
     */
    protected open fun animateIn(view: View) {
        // Runs on the root view, so the whole layout moves as one.
        view.startAnimation(loadAnimation(enterAnimation))
    }

    /**
     * Animates the view exiting from the screen.
     */
    protected open fun animateExit(endAction: () -> Unit) {
        // With no view (not created yet or already destroyed) nothing can animate, so endAction
        // runs at once and dismissal still happens.
        view?.let {
            val animation = loadAnimation(exitAnimation)
            animation.setAnimationListener(getEndActionAnimationListener(endAction))
            it.startAnimation(animation)
        } ?: endAction()
    }

    /**
     * Returns a listener to perform an end action after an animation is finished.
     */
    protected fun getEndActionAnimationListener(endAction: () -> Unit) : Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }
            /**
             * The end action is called once, when the animation ends; start and repeat events are
             * ignored.
             */
            override fun onAnimationEnd(animation: Animation?) { endAction() }
            override fun onAnimationStart(animation: Animation?) { }
        }
    }

    /**
     * Shorthand to load an animation using the built in AnimationUtils.
     */
    protected fun loadAnimation(animationResource: Int): Animation = AnimationUtils.loadAnimation(requireContext(), animationResource)

    /**
     * Gets the animation used to animate in the dialog. This is overridable.
     */
    protected open val enterAnimation : Int
        get() = R.anim.dialog_fullscreen_enter

    /**
     * Gets the animation used to animate the dialog out of view.
     */
    protected open val exitAnimation : Int
        get() = R.anim.dialog_fullscreen_exit
}
