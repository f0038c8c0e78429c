package com.quadavex.ssom.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadavex.ssom.R

/**
 * This dialog class has a window view in the center and a background view behind it.
 *
 * The window and the background are animated separately when the dialog is shown and dismissed.
 */
abstract class BaseWindowDialog(layoutId: Int) : BaseFullScreenDialog(layoutId) {

    init {
        // Runs after the base init, so window dialogs are not cancellable unless a subclass sets
        // otherwise.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns off the window's own animation so only the view animations below play.
        dialog.window?.setWindowAnimations(R.style.Dialog_No_Animation)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Set again on every start, in addition to creation.
        requireDialog().window?.setWindowAnimations(R.style.Dialog_No_Animation)
    }

    // : -----------------------------------------------------------------------------------------
    // : [ Fragment Overrides ]
    // : -----------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This is called when the view hierarchy has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If dialog is cancellable, tapping on the background of the dialog will dismiss the dialog. Otherwise, do nothing.
        if (isCancelable) {
            getBackgroundView()?.setOnClickListener { dismiss() }
        }
    }

    override fun animateIn(view: View) {
        // The dialog view is required; the background view is optional and skipped when null.
        getDialogView().startAnimation(loadAnimation(enterAnimation))
        val backgroundAnimation = loadAnimation(enterAnimationBackground)
        getBackgroundView()?.startAnimation(backgroundAnimation)
    }

    override fun animateExit(endAction: () -> Unit) {
        // Only the dialog view's exit animation triggers endAction; a longer background animation
        // is cut off when the dialog is dismissed.
        view?.also {
            val animation = loadAnimation(exitAnimation)
            animation.setAnimationListener(getEndActionAnimationListener(endAction))
            getDialogView().startAnimation(animation)
            val backgroundAnimation = loadAnimation(exitAnimationBackground)
            getBackgroundView()?.startAnimation(backgroundAnimation)
        } ?: endAction()
    }

    /**
     * Reuses the fullscreen enter animation; only the exit differs from the base class.
     */
    override val enterAnimation: Int
        get() = R.anim.dialog_fullscreen_enter

    override val exitAnimation: Int
        get() = R.anim.dialog_window_exit

    protected open val enterAnimationBackground: Int
        get() = R.anim.dialog_window_enter_background

    protected open val exitAnimationBackground: Int
        get() = R.anim.dialog_window_exit_background

    /**
     * Returns the view representing the dialog box.
     */
    abstract fun getDialogView(): View

    /**
     * Returns the view representing the background of the dialog.
     */
    abstract fun getBackgroundView(): View?
}
