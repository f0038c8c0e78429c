package google.signin

import android.app.Activity

import androidx.lifecycle.ViewModel

import analytics2.Analytics
import analytics2.ScreenEvent

import app.dialog.DialogController
import app.dialog.DialogState

import app.util.LogCategory
import app.util.SentryTagsApplier
import app.util.logDebugCategory
import app.util.logWarningCategory

import bp.z_2

import c5.g_2
import c5.k1_2
import c5.m1_2
import c5.q1_2
import c5.t1_2
import c5.w_2

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quadavex.ssom.R

import d5.m_2
import d5.n_2
import d5.o_2
import d5.q_2
import d5.t_2

import io.sentry.l4_2

import timber.log.Timber

class SignInWithGoogleViewModel constructor(
    private val credentialManager: w_2,
    private val dialogQueue: DialogController,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Requests a previously saved password credential through the credential manager.
     * Returns null when the user cancels, nothing matches or the request fails.
     */
    suspend fun getBasicLoginCredential(
        activity: Activity,
    ): t1_2? {
        // Unlike getCredential, no failure here shows a dialog or is reported; every failure is
        // only logged, so callers must treat null as a quiet fallback.
        return try {
            val getCredRequest = m1_2(
                listOf(
                    q1_2(0)
                )
            )
            val credential = credentialManager.b(
                activity,
                getCredRequest
            ).a

            // Other credential types are logged with their type and dropped.
            if (credential is t1_2) {
                credential
            } else {
                Timber.Forest.c("Received credential is not a PasswordCredential: ${credential.type}")
                null
            }
        } catch (e: m_2) {
            Timber.Forest.a(e, "User cancelled credential request")
            null
        } catch (e: t_2) {
            Timber.Forest.a(e, "No matching credential found")
            null
        } catch (e: o_2) {
            Timber.Forest.e(e, "Error getting credential")
            null
        } catch (e: Exception) {
            Timber.Forest.e(e, "Error getting credential")
            null
        }
    }

    /**
     * Returns null on every failure. A user cancel is only logged. The other failures also build a
     * SentryTagsApplier from z_2.n and the exception, and queue an error snackbar.
     */
    suspend fun getCredential(activity: Activity): GoogleIdTokenCredential? {
        // Catch clauses are tried top to bottom, so any narrower exception type must stay above a
        // broader one, and Exception must stay last or it would swallow the specific cases.
        return try {
            // Tracked before the request, so cancelled and failed attempts are counted too.
            analytics.track(ScreenEvent.WelcomeScreen.WelcomeIdentityFlow)
            val clientId =
                "YOUR_CLIENT_ID.apps.googleusercontent.com"

            Timber.Forest.logDebugCategory(
                LogCategory.AUTH,
                "Requesting Google ID token with Client ID: $clientId",
            )

            val signInWithGoogleOption = GetSignInWithGoogleOption.Builder(clientId)
                .build()

            val request = m1_2(
                listOf(
                    signInWithGoogleOption
                )
            )

            val result = credentialManager.b(activity, request)
            val credential = result.a

            Timber.Forest.logDebugCategory(
                LogCategory.AUTH,
                "Received Google ID token: ${credential.type}",
            )

            // Only a k1_2 result is converted, from its data, into a GoogleIdTokenCredential. Any
            // other type shows the error snackbar and yields null.
            if (credential is k1_2) {
                GoogleIdTokenCredential.Companion.createFrom(credential.data)
            } else {
                Timber.Forest.logWarningCategory(
                    LogCategory.AUTH,
                    "Received credential is not a CustomCredential",
                )
                dialogQueue.showDialog(DialogState.SnackBarError(messageResId = R.string.common_error_title))
                null
            }
        } catch (e: m_2) {
            // User cancelled the sign-in flow
            Timber.Forest.a(e, "User cancelled credential request")
            null
        } catch (e: t_2) {
            // No matching credentials found
            Timber.Forest.a(e, "No matching credential found")
            l4_2.n(SentryTagsApplier(z_2.n, e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageResId = R.string.common_error_title))
            null
        } catch (e: n_2) {
            // Custom credential error
            Timber.Forest.a(e, "Custom error getting credential: ${e.p}: ${e.n}")
            l4_2.n(SentryTagsApplier(z_2.n, e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageResId = R.string.common_error_title))
            null
        } catch (e: q_2) {
            // Credential provider configuration error
            Timber.Forest.a(e, "Credential provider configuration error")
            l4_2.n(SentryTagsApplier(z_2.n, e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageResId = R.string.common_error_title))
            null
        } catch (e: o_2) {
            // Other credential failure
            Timber.Forest.a(e, "Error getting credential")
            l4_2.n(SentryTagsApplier(z_2.n, e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageResId = R.string.common_error_title))
            null
        } catch (e: Exception) {
            Timber.Forest.e(e, "Error getting credential: %s", e.message)
            dialogQueue.showDialog(DialogState.SnackBarError(messageResId = R.string.common_error_title))
            l4_2.n(SentryTagsApplier(z_2.n, e))
            null
        }
    }

    // Save password credentials directly using CredentialManager API
    suspend fun saveCredential(
        activity: Activity,
        username: String,
        password: String,
    ) {
        // Any failure to save is only logged. The caller gets no result or error, and no dialog is
        // shown.
        try {
            val request = g_2(username, password)
            credentialManager.a(activity, request)
        } catch (e: Exception) {
            Timber.Forest.e(e, "Failed to save credentials")
        }
    }
}
