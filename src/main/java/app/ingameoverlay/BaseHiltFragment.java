/*
 * Connects a Compose dialog fragment to Hilt. A lazily created FragmentComponentManager supplies
 * the generated component, and ensureComponentManager wraps the fragment's context once. Whichever
 * onAttach overload runs first injects the fragment through ComponentInjector, at most once per
 * instance, guarded by the injected flag. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default view-model factory is routed through Hilt's fragment factory.
 */
package app.ingameoverlay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.ComposeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Both onAttach overloads cast this to ZenbeTor, so any other subclass throws
 * ClassCastException on attach.
 */
public abstract class BaseHiltFragment extends ComposeDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Wrapped context, created on first need; nothing in this class clears it once it is set.
   */
  public Context componentManager;
  /**
   * volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager component;
  public boolean disableGetContextFix = false;
  public final Object componentLock = new Object();
  /**
   * Set before inject runs, so if inject throws, the other onAttach overload does not try again.
   */
  public boolean injected = false;

  public final void ensureComponentManager() {
    // Only the first call wraps, and the fix flag is read from the unwrapped context at the same
    // moment.
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    // The manager is created once under componentLock, and each call then asks it for the
    // component.
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attachment, while the flag still has its default of false, this returns null instead
    // of wrapping a null context. If the flag is true, the wrapper is returned even when
    // super.getContext() is null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The fragment's entry point supplies the view-model keys and component builder that the Hilt
    // factory wraps around the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Both onAttach overloads share this flag, so whichever runs first injects and the other only
    // makes sure the wrapper exists.
    if (!injected) {
      injected = true;
      ((ComponentInjector) generatedComponent()).inject((ZenbeTor) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater gets a new context wrapper built from the inflater, not the cached
    // componentManager.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context wrappedContext = componentManager;
    boolean sameContext;
    // Peels ContextWrapper layers until an Activity or a non-wrapper is reached; a wrapper around
    // a wrapper around the activity takes two steps.
    if (wrappedContext != null) {
      // unwrap down to the underlying Activity
      while (wrappedContext instanceof ContextWrapper && !(wrappedContext instanceof Activity)) {
        wrappedContext = ((ContextWrapper) wrappedContext).getBaseContext();
      }
      sameContext = wrappedContext == activity;
    } else {
      // With no cached wrapper there is nothing to compare, so the check passes.
      sameContext = true;
    }
    // Attaching to a different activity than the one behind the cached wrapper fails here, because
    // that wrapper would still point at the old one.
    Preconditions.checkState(
        sameContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((ComponentInjector) generatedComponent()).inject((ZenbeTor) this);
    }
  }
}
