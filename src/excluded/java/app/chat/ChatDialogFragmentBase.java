package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.l0_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.FullscreenDialogFragment;

import com.quadavex.ssom.R;

import java.util.Objects;

/**
 * Sets up injection for the chat dialog. Context and inflater are wrapped in ko.h_2, and injection
 * runs once, on first attach.
 */
public abstract class ChatDialogFragmentBase extends FullscreenDialogFragment implements no.b_2 {
    public ko.h_2 componentManager;
    public volatile ko.e_2 componentCache;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChatDialogFragmentBase() {
        super(R.layout.fragment_chat_dialog);
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new ko.h_2(context, this);
            disableGetContextFix = go.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked lazy creation. componentCache is volatile, so a thread that sees it non-null
     * also sees a fully built ko.e_2, and at most one is created.
     */
    @Override
    public final Object generatedComponent() {
        if (componentCache == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = new ko.e_2(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix is set. Otherwise it returns the
        // wrapped context, creating it on first use.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // requireNonNull fails here if the superclass gives no default factory.
        jo.c_2 component = ((jo.b_2) co.a_2.c(this, jo.b_2.class)).a();
        return new jo.d_2(component.a, Objects.requireNonNull(defaultViewModelProviderFactory), component.b);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads can run for one attach; the flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            ((ChatFragmentInjector) generatedComponent()).inject((ChatDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The parent inflater is left as is; only the clone is bound to a new ko.h_2.
        return inflater.cloneInContext(new ko.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A manager from an earlier attach must unwrap to this same activity. With no manager yet,
        // the check passes.
        Context context = componentManager;
        boolean sameContext;
        if (context != null) {
            // Unwrap to the underlying activity before comparing.
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context)
                    .getBaseContext()) {}
            if (context != activity) {
                sameContext = false;
            } else {
                sameContext = true;
            }
        } else {
            sameContext = true;
        }
        l0_2.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ChatFragmentInjector) generatedComponent()).inject((ChatDialogFragment) this);
        }
    }
}
