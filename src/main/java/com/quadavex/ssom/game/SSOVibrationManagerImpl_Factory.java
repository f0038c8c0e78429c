/*
 * Dagger factory for SSOVibrationManagerImpl that takes a Context provider. get fetches a Context
 * and passes it to newInstance, so each call to get constructs a new SSOVibrationManagerImpl.
 * newInstance can also be called directly with any Context.
 */
package com.quadavex.ssom.game;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SSOVibrationManagerImpl_Factory implements Factory<SSOVibrationManagerImpl> {
    private final Provider<Context> contextProvider;

    private SSOVibrationManagerImpl_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static  SSOVibrationManagerImpl_Factory create(Provider<Context> provider) {
        return new SSOVibrationManagerImpl_Factory(provider);
    }

    public static  SSOVibrationManagerImpl newInstance(Context context) {
        return new SSOVibrationManagerImpl(context);
    }

    @Override 
    public SSOVibrationManagerImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
