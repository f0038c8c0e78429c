package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import com.quadavex.ssom.R

/**
 * A fullscreen dialog fragment, which has the entire dialog container fill
 * out the whole window (basically covering the status bar) instead of just
 * the central area.
 */
open class FullscreenDialogFragment(resId: Int) : DialogFragment(resId) {

    /**
     * If true, the enter animation will be performed.
     */
    val animateEnter = true

    /**
     * If true, the exit animation will be performed. In which case, please call [dismissWithAnimation],
     * instead of [dismiss].
     */
    val animateExit = true

    init {
        showsDialog = true
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Normal style with the fullscreen theme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Throws NullPointerException if the dialog or its window is null when the view is created.
        dialog!!
            .window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (animateEnter) {
            val animation = AnimationUtils.loadAnimation(
                requireContext(), R.anim.dialog_fullscreen_enter
            )
            // The enter animation runs on the root view returned by onCreateView.
            view.startAnimation(animation)
        }
    }

    /**
     * Plays the exit animation on the fragment's view and calls [onEnd] when it ends.
     * Without a view, [onEnd] is called right away.
     */
    fun dismissWithAnimation(onEnd: () -> Unit) {
        if (animateExit) {
            val fragmentView = view
            if (fragmentView != null) {
                val animation = AnimationUtils.loadAnimation(
                    requireContext(), R.anim.dialog_fullscreen_exit
                )
                // Nothing here dismisses the dialog; onEnd must do that once the animation ends.
                animation.setAnimationListener(AnimationEndListener(onEnd))
                fragmentView.startAnimation(animation)
            } else {
                onEnd()
            }
        } else {
            onEnd()
        }
    }
}
