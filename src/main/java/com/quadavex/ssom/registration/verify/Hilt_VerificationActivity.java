/*
 * Injects the activity exactly once, from a context-available listener registered in the
 * constructor, through an ActivityComponentManager that is created lazily under a lock. In
 * onCreate, after super.onCreate, it takes the SavedStateHandleHolder from that manager and gives
 * it the activity's default creation extras; onDestroy clears the holder. The default view-model
 * factory is wrapped so that Hilt view models can be built with their dependencies.
 */
package com.quadavex.ssom.registration.verify;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

/**
 * The base Hilt's Gradle plugin generates for the @AndroidEntryPoint VerificationActivity (the build
 * has no Hilt plugin): it asks the activity component to inject the activity when its context is
 * available, and gives the activity Hilt's view-model factory. Written after Hilt_SSOClientActivity.
 */
public abstract class Hilt_VerificationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first check in getComponentManager sees a manager only once it is
     * fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that a second call does nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_VerificationActivity() {
        // The listener is added before onCreate, so it fires during super.onCreate and the fields
        // are injected before a subclass's onCreate uses them.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VerificationActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // only set the creation extras once per holder
        if (holder.isInvalid()) {
            // Read after super.onCreate, so the extras carry the activity's intent.
            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            holder.setExtras(defaultViewModelCreationExtras);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Not final, so a subclass can supply its own manager; getComponentManager calls this at most
     * once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the second test inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public void inject() {
        // The flag is set before the injector call, so a call back into inject() during injection
        // does nothing.
        if (!this.injected) {
            this.injected = true;
            ((VerificationActivity_GeneratedInjector) generatedComponent()).injectVerificationActivity((VerificationActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // requireNonNull throws at once if the superclass returns no factory.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultViewModelProviderFactory));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null if onCreate never reached initSavedStateHandleHolder, and then nothing is
        // cleared.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
