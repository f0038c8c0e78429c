package com.quadavex.ssom.game;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.androidgamesdk.GameActivity;

import java.util.Objects;

public abstract class Hilt_SSOClientActivity extends GameActivity implements no.b_2 {
    private volatile ko.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private ko.f_2 savedStateHandleHolder;

    public Hilt_SSOClientActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs when the context becomes available inside super.onCreate, before subclass
        // code reads injected fields.
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SSOClientActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        ko.f_2 holder = getComponentManager().b();
        this.savedStateHandleHolder = holder;
        // only set the creation extras once per holder
        if (holder.a == null) {
            k6.a_2 defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            androidx.core.view.l0_2.f(holder.b,
                    "setExtras should only be called for an Activity that extends ComponentActivity");
            holder.a = defaultViewModelCreationExtras;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ko.a_2 createComponentManager() {
        return new ko.a_2(this);
    }

    public final ko.a_2 getComponentManager() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public no.b_2 componentManager() {
        return getComponentManager();
    }

    public void inject() {
        // The flag makes repeated calls no-ops, so fields are injected at most once.
        if (!this.injected) {
            this.injected = true;
            ((SSOClientActivity_GeneratedInjector) generatedComponent()).injectSSOClientActivity((SSOClientActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which is where injection and component setup happen.
        initSavedStateHandleHolder();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        jo.c_2 factoryData = ((jo.a_2) co.a_2.c(this, jo.a_2.class)).a();
        // Wraps the default factory; requireNonNull fails early if the superclass returns null.
        return new jo.d_2(factoryData.a, Objects.requireNonNull(defaultViewModelProviderFactory), factoryData.b);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ko.f_2 savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Drops the extras on destroy so they are not held longer than the activity.
            savedStateHandleHolder.a = null;
        }
    }
}
