/*
 * Base lobby activity wired for Hilt injection. The constructor registers a
 * LobbyInjectionListener, and componentManager lazily builds one ActivityComponentManager shared
 * by generatedComponent and onCreate. onCreate takes the saved-state holder from that manager, and
 * onDestroy clears it. getDefaultViewModelProviderFactory wraps the default factory with Hilt's
 * activity factory.
 */
package lobby;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.FullscreenActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LobbyBaseActivity extends FullscreenActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until onCreate assigns it, which is why onDestroy checks it first.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile so the unlocked first null check in componentManager sees a fully built manager
     * made by another thread.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true by LobbyInjectionListener so injection runs at most once per instance.
     */
    public boolean injected = false;

    public LobbyBaseActivity() {
        // Registered in the constructor so it is in place before any context becomes available.
        addOnContextAvailableListener(new LobbyInjectionListener(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking around the lazily created component manager
        if (this.componentManagerCache == null) {
            Object object;
            object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The activity's entry point supplies the view-model keys and component builder that the
        // Hilt factory wraps around the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, then the holder is fetched. An invalid holder is given the
        // activity's default view-model creation extras.
        SavedStateHandleHolder f_2Var = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = f_2Var;
        if (f_2Var.isInvalid()) {
            f_2Var.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder f_2Var = this.savedStateHandleHolder;
        if (f_2Var != null) {
            f_2Var.clear();
        }
    }
}
