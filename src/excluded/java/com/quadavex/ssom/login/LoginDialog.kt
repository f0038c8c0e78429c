/*
 * Shows a non-cancelable login dialog that sends login and logout requests to LoginViewModel and
 * mirrors its LiveData into the views. create() stores the auto-login flag in the fragment
 * arguments. onViewCreated passes that flag to the view model, asks it to try auto-login,
 * pre-fills the saved email and password, and registers the observers. The repository's
 * loggedInUserData decides whether the main button logs in or logs out. A successful login reaches
 * the host only through loginSuccessCallback.
 */
package com.quadavex.ssom.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.quadavex.ssom.base.safeLaunchUrl
import com.quadavex.ssom.login.databinding.FragmentLoginDialogBinding
import com.quadavex.ssom.messagedialog.ButtonSetUp
import com.quadavex.ssom.messagedialog.MessageDialog
import com.quadavex.ssom.navigation.data.AppieAuthResponse
import com.quadavex.ssom.navigation.data.AuthResponse
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.singular.SingularEvents
import com.quadavex.ssom.viewbinding.getQuadaVexSnackBar
import com.quadavex.ssom.viewbinding.setIcon
import com.quadavex.ssom.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class LoginDialog : Hilt_LoginDialog(R.layout.fragment_login_dialog) {
    private val binding by viewBinding(FragmentLoginDialogBinding::bind)
    /**
     * Resolved on first access; missing arguments or a missing key both give false, so a dialog
     * not built through create() never asks for auto-login.
     */
    private val autoLogin: Boolean by lazy { arguments?.getBoolean(LOGIN_AUTOMATICALLY_KEY, false) ?: false }

    private val vm by viewModels<LoginViewModel>()

    @Inject
    lateinit var environmentManager: EnvironmentManager

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * This is a plain field, not saved state, so a recreated dialog has it null until the host
     * sets it again; success is then still logged to SingularEvents but not reported.
     */
    var loginSuccessCallback: ((loginData: AppieAuthResponse, serverData: AuthResponse) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // With this off, back presses and outside touches do not dismiss the dialog, leaving
        // btnClose and the host as the ways to close it.
        isCancelable = false

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is handed over before doAutoLogin is requested; both calls run again each time
        // the view is recreated.
        vm.setAutoLogin(autoLogin)
        vm.doAutoLogin()
        val loggedInEmail = loginRepository.getLoggedInEmail()
        val loggedInPassword = loginRepository.getLoggedInPassword()
        // A null or blank stored value leaves the field as the layout or restored state had it.
        if (!loggedInEmail.isNullOrBlank()) {
            binding.edtTxtLogin.setText(loggedInEmail)
        }
        if (!loggedInPassword.isNullOrBlank()) {
            binding.edtTxtPassword.setText(loggedInPassword)
        }

        binding.btnForgotPassword.setOnClickListener {
            // ACTION_VIEW throws ActivityNotFoundException when no app can open the address, so
            // that case shows a message dialog with the address as text instead.
            try {
                val forgotPwdUrl =
                    Uri.parse("https://www.ridinggame.example/support/forgot_password")
                val forgotPwdIntent = Intent(Intent.ACTION_VIEW, forgotPwdUrl)
                startActivity(forgotPwdIntent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                MessageDialog.create()
                    .setTitle(getString(com.quadavex.ssom.resources.R.string.error_dialog_url_activity_not_found_title))
                    .setMessage(
                        getString(
                            com.quadavex.ssom.resources.R.string.error_dialog_url_activity_not_found_message,
                            "ridinggame.example/support/forgot_password"
                        )
                    )
                    .setPositiveButton(
                        ButtonSetUp(
                            getString(com.quadavex.ssom.resources.R.string.error_dialog_url_activity_not_found_ok)
                        ) { _, dialog ->
                            dialog.dismiss()
                        }
                    )
                    .show(childFragmentManager, "NO_BROWSER_INSTALLED")
            }
        }
        // The AllowingStateLoss variant does not throw when the host's state was already saved.
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }

        binding.progressIndicator.apply {
            showAnimationBehavior = BaseProgressIndicator.SHOW_OUTWARD
            hideAnimationBehavior = BaseProgressIndicator.HIDE_INWARD
        }

        // When loading is true the spinner shows, the login button is GONE and the logged-in label
        // hides. When it is false the button returns, but the label is left hidden until
        // loggedInUserData emits again.
        vm.loading.observe(viewLifecycleOwner) {
            if (it) binding.progressIndicator.show() else binding.progressIndicator.hide()
            binding.btnLogin.visibility = if (it) View.GONE else View.VISIBLE
            if (it) {
                binding.txtLoggedInAs.visibility = View.GONE
            }
        }

        vm.showForgotPasswordButton.observe(viewLifecycleOwner) {
            binding.btnForgotPassword.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Only true opens the dialog. Because LiveData redelivers its latest value to new
        // observers, a value still true shows the dialog again after the view is recreated.
        vm.showGdprNotAcceptedDialog.observe(viewLifecycleOwner) {
            if (!it) {
                return@observe
            }

            MessageDialog.create()
                .setTitle(getString(com.quadavex.ssom.resources.R.string.gdpr_not_accepted_dialog_title))
                .setMessage(getString(com.quadavex.ssom.resources.R.string.gdpr_not_accepted_dialog_message))
                .setPositiveButton(
                    ButtonSetUp(getString(com.quadavex.ssom.resources.R.string.gdpr_not_accepted_dialog_ok)) { _, messageDialog ->
                        safeLaunchUrl(this, environmentManager.getSelectedEnvironment().myAccountUrl())
                        messageDialog.dismiss()
                    }
                )
                .show(childFragmentManager, "GDPR_NOT_ACCEPTED")
        }

        vm.showOpenPlayStoreDialog.observe(viewLifecycleOwner) {
            if (!it) {
                return@observe
            }

            // The snackbar's update action opens the store address of the currently selected
            // environment.
            view.getQuadaVexSnackBar(
                com.quadavex.ssom.resources.R.string.server_statuses_app_update_description,
                actionString = com.quadavex.ssom.resources.R.string.update_dialog_update
            ) {
                safeLaunchUrl(this, environmentManager.getSelectedEnvironment().googlePlayUrl())
            }.show()
        }

        // INVISIBLE rather than GONE keeps the fields' space, so the layout does not shift when
        // they are hidden.
        vm.showLoginFields.observe(viewLifecycleOwner) {
            binding.edtTxtLogin.visibility = if (it) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.edtTxtPassword.visibility = if (!it) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        // A null value is ignored. The host callback runs before the login event is logged.
        vm.loginSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                loginSuccessCallback?.invoke(it.appieData, it.proxyServerData)
                SingularEvents.login(
                    it.appieData.account_id!!
                )
            }
        }
        // LENGTH_INDEFINITE keeps each error visible until it is dismissed or replaced by another
        // snackbar.
        vm.loginError.observe(viewLifecycleOwner) {
            val errorSnackBar = Snackbar.make(view, it, Snackbar.LENGTH_INDEFINITE).apply {
                animationMode = Snackbar.ANIMATION_MODE_SLIDE
                setIcon(
                    com.quadavex.ssom.drawables.R.drawable.ic_close,
                    com.quadavex.ssom.resources.R.color.white
                )
            }
            errorSnackBar.show()
        }

        // Each emission replaces btnLogin's click listener, so the button does exactly one thing
        // at a time: a non-null value makes it a logout button, and null makes it a login button.
        loginRepository.loggedInUserData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.btnLogin.text = getString(com.quadavex.ssom.resources.R.string.logout)
                binding.txtLoggedInAs.text =
                    getString(com.quadavex.ssom.resources.R.string.logged_in_as_STRING, loginRepository.getLoggedInEmail())
                binding.txtLoggedInAs.visibility = View.VISIBLE
                binding.btnLogin.setOnClickListener {
                    vm.logout()
                }
            } else {
                binding.btnLogin.text = getString(com.quadavex.ssom.resources.R.string.login_button)
                binding.txtLoggedInAs.visibility = View.GONE

                val savedAutoLoginEmail = ""
                val savedAutoLoginPassword = ""
                if (savedAutoLoginEmail.isNotBlank() && savedAutoLoginPassword.isNotBlank()) {
                    binding.edtTxtLogin.setText(savedAutoLoginEmail)
                    binding.edtTxtPassword.setText(savedAutoLoginPassword)
                }
                // If either field is blank the click does nothing and no request reaches the view
                // model.
                binding.btnLogin.setOnClickListener {
                    if (binding.edtTxtLogin.text.isNullOrBlank() ||
                        binding.edtTxtPassword.text.isNullOrBlank()
                    ) {
                        return@setOnClickListener
                    }
                    vm.login(
                        binding.edtTxtLogin.text.toString(),
                        binding.edtTxtPassword.text.toString()
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by create() and the autoLogin lookup.
         */
        private const val LOGIN_AUTOMATICALLY_KEY = "autologin"

        /**
         * A LoginDialog built with the plain constructor has no arguments, so autoLogin falls back
         * to false. For example, create(true) stores true, and onViewCreated then passes true to
         * setAutoLogin.
         */
        fun create(loginAutomatically: Boolean): LoginDialog = LoginDialog().apply {
            arguments = Bundle().apply {
                putBoolean(LOGIN_AUTOMATICALLY_KEY, loginAutomatically)
            }
        }
    }
}
