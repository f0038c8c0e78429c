package app.remoteconfig;

import com.quadavex.ssom.firebase.AppFirebaseMessagingService;

/**
 * The service component's injector for the push messaging service.
 */
public interface FirebaseServiceInjector {
    void injectFirebaseService(AppFirebaseMessagingService appFirebaseMessagingService);
}
