package app.ingameoverlay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.l0_2;
import androidx.lifecycle.w0_2;

import app.ui2.ComposeDialogFragment;

import java.util.Objects;

/**
 * Both onAttach overloads cast this to ZenbeTor, so any other subclass throws
 * ClassCastException on attach.
 */
public abstract class BaseHiltFragment extends ComposeDialogFragment implements no.b_2 {

  public ko.h_2 componentManager;
  public volatile ko.e_2 component;
  public boolean disableGetContextFix = false;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Created lazily, at most once. disableGetContextFix is read at the same moment from the base
   * context.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new ko.h_2(context, this);
      disableGetContextFix = go.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field, so at most one component is created.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ko.e_2(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context, unless disableGetContextFix is set. Otherwise it
    // returns the componentManager wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final w0_2.c_2 getDefaultViewModelProviderFactory() {
    w0_2.c_2 defaultFactory = super.getDefaultViewModelProviderFactory();
    jo.c_2 entryPoint = ((jo.b_2) co.a_2.c(this, jo.b_2.class)).a();
    return new jo.d_2(entryPoint.a, Objects.requireNonNull(defaultFactory), entryPoint.b);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The injected flag keeps injection to once, whichever onAttach overload runs first.
    if (!injected) {
      injected = true;
      ((ComponentInjector) generatedComponent()).inject((ZenbeTor) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater gets a new ko.h_2 built from the inflater, not the cached
    // componentManager.
    return inflater.cloneInContext(new ko.h_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context wrappedContext = componentManager;
    boolean sameContext;
    // Before any componentManager exists, sameContext is always true. After that, the unwrapped
    // Activity must be the same instance as the one passed in.
    if (wrappedContext != null) {
      // unwrap down to the underlying Activity
      while (wrappedContext instanceof ContextWrapper && !(wrappedContext instanceof Activity)) {
        wrappedContext = ((ContextWrapper) wrappedContext).getBaseContext();
      }
      sameContext = wrappedContext == activity;
    } else {
      sameContext = true;
    }
    l0_2.f(
        sameContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((ComponentInjector) generatedComponent()).inject((ZenbeTor) this);
    }
  }
}
