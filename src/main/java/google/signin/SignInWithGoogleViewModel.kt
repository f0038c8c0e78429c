/*
 * Wraps the androidx Credential Manager for three tasks: reading a saved password, getting a
 * Google ID token, and saving a username and password pair. Each suspend method builds a request
 * and passes it, with the caller's Activity, to the injected CredentialManager. The two get
 * methods turn the result or any failure into a nullable return, letting coroutine cancellation
 * propagate, while the save method only logs failures. The Google path also tracks an analytics
 * event first and reports failures through Sentry and the shared DialogController queue as an
 * error snackbar.
 */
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

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.CredentialManager

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quadavex.ssom.R

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.NoCredentialException

import io.sentry.Sentry

import timber.log.Timber

import kotlin.coroutines.cancellation.CancellationException

/**
 * The class keeps no mutable state, so its methods can be called in any order and more than once.
 */
class SignInWithGoogleViewModel constructor(
    private val credentialManager: CredentialManager,
    private val dialogQueue: DialogController,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Requests a previously saved password credential through the credential manager.
     * Returns null when the user cancels, nothing matches or the request fails.
     */
    suspend fun getBasicLoginCredential(
        activity: Activity,
    ): PasswordCredential? {
        return try {
            // Because the request holds only a password option, the system picker offers saved
            // passwords and no other credential kinds.
            val getCredRequest = GetCredentialRequest(
                listOf(
                    GetPasswordOption()
                )
            )
            val credential = credentialManager.getCredential(
                activity,
                getCredRequest
            ).credential

            // The response is typed as a general Credential, so it is checked rather than cast,
            // and any other subtype becomes null after its type string is logged.
            if (credential is PasswordCredential) {
                credential
            } else {
                Timber.Forest.w("Received credential is not a PasswordCredential: ${credential.type}")
                null
            }
        } catch (e: GetCredentialCancellationException) {
            Timber.Forest.d(e, "User cancelled credential request")
            null
        } catch (e: NoCredentialException) {
            Timber.Forest.d(e, "No matching credential found")
            null
        } catch (e: GetCredentialException) {
            Timber.Forest.e(e, "Error getting credential")
            null
        } catch (e: CancellationException) {
            // Kotlin picks the first matching catch, so this must stay above the Exception catch.
            // Otherwise a cancelled coroutine would be swallowed and return null instead of
            // stopping.
            throw e
        } catch (e: Exception) {
            Timber.Forest.e(e, "Error getting credential")
            null
        }
    }

    /**
     * Returns null on every failure. A user cancel is only logged. The other failures also build a
     * SentryTagsApplier from an empty tag map and the exception, and queue an error snackbar.
     */
    suspend fun getCredential(activity: Activity): GoogleIdTokenCredential? {
        return try {
            // Tracked before the request is built, so the event is recorded even when the flow
            // later fails or is cancelled.
            analytics.track(ScreenEvent.WelcomeScreen.WelcomeIdentityFlow)
            val clientId =
                "YOUR_CLIENT_ID.apps.googleusercontent.com"

            Timber.Forest.logDebugCategory(
                LogCategory.AUTH,
                "Requesting Google ID token with Client ID: $clientId",
            )

            // The builder takes the client ID that the issued ID token is meant for.
            val signInWithGoogleOption = GetSignInWithGoogleOption.Builder(clientId)
                .build()

            val request = GetCredentialRequest(
                listOf(
                    signInWithGoogleOption
                )
            )

            // Suspends while the system sign-in UI is shown and either returns a response or
            // throws one of the exceptions caught below.
            val result = credentialManager.getCredential(activity, request)
            val credential = result.credential

            Timber.Forest.logDebugCategory(
                LogCategory.AUTH,
                "Received Google ID token: ${credential.type}",
            )

            // The Google token arrives as a CustomCredential whose data Bundle createFrom parses,
            // and anything thrown while parsing falls to the final Exception catch.
            if (credential is CustomCredential) {
                GoogleIdTokenCredential.Companion.createFrom(credential.data)
            } else {
                Timber.Forest.logWarningCategory(
                    LogCategory.AUTH,
                    "Received credential is not a CustomCredential",
                )
                // This branch queues the snackbar but does not report to Sentry, unlike the catch
                // branches below.
                dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
                null
            }
        } catch (e: GetCredentialCancellationException) {
            // User cancelled the sign-in flow
            Timber.Forest.d(e, "User cancelled credential request")
            // Among all failures in this method, a user cancel is the only one that queues no
            // snackbar.
            null
        } catch (e: NoCredentialException) {
            // No matching credentials found
            Timber.Forest.d(e, "No matching credential found")
            // Each specific credential catch below repeats the same steps: a debug log, a Sentry
            // scope built from the exception, and the error snackbar.
            Sentry.withScope(SentryTagsApplier(emptyMap(), e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
            null
        } catch (e: GetCredentialCustomException) {
            // Custom credential error
            Timber.Forest.d(e, "Custom error getting credential: ${e.type}: ${e.errorMessage}")
            Sentry.withScope(SentryTagsApplier(emptyMap(), e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
            null
        } catch (e: GetCredentialProviderConfigurationException) {
            // Credential provider configuration error
            Timber.Forest.d(e, "Credential provider configuration error")
            Sentry.withScope(SentryTagsApplier(emptyMap(), e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
            null
        } catch (e: GetCredentialException) {
            // Other credential failure
            Timber.Forest.d(e, "Error getting credential")
            Sentry.withScope(SentryTagsApplier(emptyMap(), e))
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
            null
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in getBasicLoginCredential, so cancellation of the
            // caller is not turned into a null result.
            throw e
        } catch (e: Exception) {
            // Errors outside the credential exception family land here and are logged at error
            // level rather than debug level.
            Timber.Forest.e(e, "Error getting credential: %s", e.message)
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
            Sentry.withScope(SentryTagsApplier(emptyMap(), e))
            null
        }
    }

    // Save password credentials directly using CredentialManager API
    suspend fun saveCredential(
        activity: Activity,
        username: String,
        password: String,
    ) {
        try {
            // A failed or dismissed save is only logged and the method returns normally, so the
            // caller cannot tell whether the pair was stored.
            val request = CreatePasswordRequest(username, password)
            credentialManager.createCredential(activity, request)
        } catch (e: Exception) {
            Timber.Forest.e(e, "Failed to save credentials")
        }
    }
}
