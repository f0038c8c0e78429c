/*
 * Injects the messaging service's fields once, in onCreate, before FirebaseMessagingService's own
 * onCreate runs. It also hands out a single ServiceComponentManager, built lazily and shared by
 * componentManager() and generatedComponent(). inject() reaches the component through
 * generatedComponent(), so the first injection is what builds the manager.
 */
package com.quadavex.ssom.firebase;

import androidx.annotation.CallSuper;

import app.remoteconfig.FirebaseServiceInjector;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt base of {@link AppFirebaseMessagingService}: on create, the program's service component
 * (app/di ServiceInjector, built through the application's ServiceComponentBuilderEntryPoint)
 * fills the service's injected fields.
 */
public abstract class Hilt_AppFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager built under the lock is visible to threads that read it in the
     * unlocked first check.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // The fields are filled before the base service's onCreate runs, so they are already set
        // when it starts.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector is called, so a second call does nothing even if
            // the first injection threw.
            injected = true;
            ((FirebaseServiceInjector) generatedComponent()).injectFirebaseService((AppFirebaseMessagingService) this);
        }
    }
}
