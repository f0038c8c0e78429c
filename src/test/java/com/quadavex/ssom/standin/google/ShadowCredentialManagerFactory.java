package com.quadavex.ssom.standin.google;

import android.content.Context;
import androidx.credentials.CredentialManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric binding of CredentialManager.create(Context) to the Google sign-in stand-in, for tests
 * of the program's own graph (ApplicationComponent builds the real Credential Manager, which has no
 * provider under Robolectric). The started program keeps the real one.
 */
@Implements(className = "androidx.credentials.CredentialManager$Companion", isInAndroidSdk = false)
public class ShadowCredentialManagerFactory {
    /** The stand-in the program's graph gets (built maybe before the test starts); a test picks its account. */
    public static final GoogleSignInStandIn standIn = new GoogleSignInStandIn();

    @Implementation
    protected CredentialManager create(Context context) {
        return standIn;
    }
}
