/*
 * Base for RegistrationActivity that injects its fields once a context exists. The constructor
 * registers a listener whose callback runs inject(). inject() casts the object from
 * generatedComponent() to RegistrationActivity_GeneratedInjector and passes this activity to it.
 * One component manager, created lazily, backs generatedComponent(), componentManager() and the
 * saved-state holder. onCreate fills the holder's a field with the default creation extras when it
 * is empty, and onDestroy sets it back to null.
 */
package com.quadavex.ssom.registration;

public abstract class Hilt_RegistrationActivity extends base.BaseActivity implements W9.b_2 {
  private volatile T9.a_2 componentManager;

  private final java.lang.Object componentManagerLock = new java.lang.Object();

  private boolean injected = false;

  public Hilt_RegistrationActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  public W9.b_2 componentManager() {
    return getComponentManager();
  }

  public T9.a_2 createComponentManager() {
    return new T9.a_2(this);
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return S9.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((com.quadavex.ssom.registration.RegistrationActivity_GeneratedInjector) generatedComponent()).injectRegistrationActivity((com.quadavex.ssom.registration.RegistrationActivity) this);
    }
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // savedStateHandleHolder is only assigned when the application implements W9.b_2, so it can
    // still be null here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  private T9.f_2 savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof W9.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.a == null) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final T9.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two threads that both saw null from each creating
        // a manager, and volatile makes the stored manager visible to the unlocked first read.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
