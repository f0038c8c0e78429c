/*
 * Stand-in for Google's sign-in service, which is not served here: a Credential Manager whose
 * "Sign in with Google" answers with the Google account the player picked (an id token credential
 * whose token is a JWT naming the account by sub and email, as Google's are; the game servers'
 * stand-in accepts such tokens), and whose password store keeps the passwords saved to it in
 * memory. With no account picked, a Google sign-in is cancelled as when the player closes the
 * chooser.
 */
package com.quadavex.ssom.standin.google

import android.app.PendingIntent
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64
import java.util.concurrent.Executor

class GoogleSignInStandIn : CredentialManager {
    /** The Google account the player picks in the chooser: (subject, email); null closes it. */
    var account: Pair<String, String>? = null

    /** The passwords saved to the credential manager: email to password. */
    val savedPasswords = linkedMapOf<String, String>()

    /** The id token Google would hand out for [subject] and [email]. */
    fun idToken(subject: String, email: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = """{"alg":"RS256","kid":"google","typ":"JWT"}"""
        val payload = """{"iss":"https://accounts.google.com","sub":"$subject","email":"$email","email_verified":true}"""
        return encoder.encodeToString(header.toByteArray()) + "." + encoder.encodeToString(payload.toByteArray()) + ".sig"
    }

    override fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        executor.execute {
            try {
                callback.onResult(GetCredentialResponse(answer(request)))
            } catch (e: GetCredentialException) {
                callback.onError(e)
            }
        }
    }

    private fun answer(request: GetCredentialRequest) = request.credentialOptions.firstNotNullOfOrNull { option ->
        when (option) {
            is GetSignInWithGoogleOption, is GetGoogleIdOption -> {
                val (subject, email) = account ?: throw GetCredentialCancellationException("The account chooser was closed")
                val credential = GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken(subject, email)).build()
                CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, credential.data)
            }
            is GetPasswordOption -> savedPasswords.entries.firstOrNull()?.let { PasswordCredential(it.key, it.value) }
            else -> null
        }
    } ?: throw NoCredentialException("No credential matches the request")

    override fun getCredentialAsync(
        context: Context,
        pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        executor.execute { callback.onError(GetCredentialUnsupportedException("Prepared requests are not served")) }
    }

    override fun prepareGetCredentialAsync(
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>,
    ) {
        executor.execute { callback.onError(GetCredentialUnsupportedException("Prepared requests are not served")) }
    }

    override fun createCredentialAsync(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute {
            if (request is CreatePasswordRequest) {
                savedPasswords[request.id] = request.password
                callback.onResult(CreatePasswordResponse())
            } else {
                callback.onError(CreateCredentialUnsupportedException("Only passwords are saved"))
            }
        }
    }

    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    override fun createSettingsPendingIntent(): PendingIntent =
        throw UnsupportedOperationException("The stand-in has no settings screen")
}
