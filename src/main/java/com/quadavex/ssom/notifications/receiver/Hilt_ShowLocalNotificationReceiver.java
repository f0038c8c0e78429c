/*
 * Fills the receiver's injected fields the first time a broadcast arrives, using the application
 * component found through the received context. Later broadcasts skip this step. Because onReceive
 * is @CallSuper, an override must call it first or its fields stay unset.
 */
package com.quadavex.ssom.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * The Hilt base of {@link ShowLocalNotificationReceiver}: the first broadcast has the application's component
 * (a {@link ShowLocalNotificationReceiver_GeneratedInjector}) fill the receiver's injected fields.
 */
public abstract class Hilt_ShowLocalNotificationReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((ShowLocalNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectShowLocalNotificationReceiver((ShowLocalNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
