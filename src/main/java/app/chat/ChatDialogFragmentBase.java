/*
 * Base for the chat dialog fragment that supplies Hilt plumbing: the wrapped context, a lazily
 * built FragmentComponentManager and a view-model factory routed through
 * DefaultViewModelFactories. Both onAttach overloads share one path: ensureComponentManager
 * creates the context wrapper once, then the injected flag guards a single
 * ChatFragmentInjector.inject call. That call casts this to ChatDialogFragment, so only that
 * subclass can attach. The Activity overload also checks that the activity matches the one under
 * the stored wrapper.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.FullscreenDialogFragment;

import com.quadavex.ssom.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.Objects;

/**
 * Sets up injection for the chat dialog. Context and inflater are wrapped by Hilt's FragmentComponentManager, and injection
 * runs once, on first attach.
 */
public abstract class ChatDialogFragmentBase extends FullscreenDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the context wrapper from createContextWrapper; it stays null until the first
     * ensureComponentManager call.
     */
    public Context componentManager;
    public volatile FragmentComponentManager componentCache;
    /**
     * When true, getContext returns the wrapper even after the fragment's own context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so a later attach never injects a second time.
     */
    public boolean injected = false;

    public ChatDialogFragmentBase() {
        super(R.layout.fragment_chat_dialog);
    }

    /**
     * The null check means the wrapper and the fix flag are both computed only on the first call.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked lazy creation. componentCache is volatile, so a thread that sees it non-null
     * also sees a fully built FragmentComponentManager, and at most one is created.
     */
    @Override
    public final Object generatedComponent() {
        if (componentCache == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        // Only the manager's creation is lazy; each call still delegates to the manager.
        return componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the fix is disabled. In every other case
        // the wrapper is returned rather than the raw context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // requireNonNull fails fast if the superclass gives no factory; the returned factory is
        // Hilt's, wrapping the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, Objects.requireNonNull(defaultViewModelProviderFactory));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag is checked and set before inject, so whichever onAttach overload runs first
        // injects and the other skips.
        if (!injected) {
            injected = true;
            ((ChatFragmentInjector) generatedComponent()).inject((ChatDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The parent inflater is left as is; only the clone is bound to a new Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Before the first attach componentManager is null, so the check passes.
        Context context = componentManager;
        boolean sameContext;
        if (context != null) {
            // Unwrap to the underlying activity before comparing.
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context)
                    .getBaseContext()) {}
            // The comparison is by identity, so reattaching to a new Activity instance while the
            // old wrapper is kept fails the check.
            if (context != activity) {
                sameContext = false;
            } else {
                sameContext = true;
            }
        } else {
            sameContext = true;
        }
        // checkState throws IllegalStateException with this message when sameContext is false.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ChatFragmentInjector) generatedComponent()).inject((ChatDialogFragment) this);
        }
    }
}
