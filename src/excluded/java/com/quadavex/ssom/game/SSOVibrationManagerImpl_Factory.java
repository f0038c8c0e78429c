package com.quadavex.ssom.game;

import android.content.Context;

import oo.g_2;

public final class SSOVibrationManagerImpl_Factory implements oo.c_2<SSOVibrationManagerImpl> {
    private final g_2<Context> contextProvider;

    private SSOVibrationManagerImpl_Factory(g_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static  SSOVibrationManagerImpl_Factory create(g_2<Context> provider) {
        return new SSOVibrationManagerImpl_Factory(provider);
    }

    /**
     * Builds directly from a context, bypassing the provider.
     */
    public static  SSOVibrationManagerImpl newInstance(Context context) {
        return new SSOVibrationManagerImpl(context);
    }

    @Override 
    public SSOVibrationManagerImpl get() {
        // Each get builds a new instance; this factory keeps no cache.
        return newInstance(this.contextProvider.get());
    }
}
