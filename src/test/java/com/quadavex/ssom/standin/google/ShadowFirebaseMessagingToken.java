package com.quadavex.ssom.standin.google;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric binding of FirebaseMessaging's token: FCM hands out no token without Google Play
 * services, which Robolectric lacks; here it gives the token FCM would give, so the program's own
 * graph registers the device after signing up.
 */
@Implements(className = "com.google.firebase.messaging.FirebaseMessaging", isInAndroidSdk = false)
public class ShadowFirebaseMessagingToken {
    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult("fcm-token");
    }
}
