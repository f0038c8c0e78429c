/*
 * Base for CharacterCreationActivity that injects its dependencies as soon as a context is
 * available. The listener added in the constructor calls inject(), which casts the object from
 * generatedComponent() to CharacterCreationActivity_GeneratedInjector and passes this activity in.
 * getComponentManager creates the component manager on first use, and every other member reuses
 * it. After super.onCreate, the saved-state holder from the manager's b() receives the default
 * creation extras, and onDestroy resets its a field to null.
 */
package com.quadavex.ssom.registration.character;

public abstract class Hilt_CharacterCreationActivity extends base.BaseActivity implements W9.b_2 {
  private volatile T9.a_2 componentManager;

  private final java.lang.Object componentManagerLock = new java.lang.Object();

  private boolean injected = false;

  public Hilt_CharacterCreationActivity() {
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
    // The flag is set before injecting, so every later call returns without touching the fields.
    if (!injected) {
      injected = true;
      ((com.quadavex.ssom.registration.character.CharacterCreationActivity_GeneratedInjector) generatedComponent()).injectCharacterCreationActivity((com.quadavex.ssom.registration.character.CharacterCreationActivity) this);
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  private T9.f_2 savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // When the application does not implement W9.b_2 the holder stays null, which is why onDestroy
    // checks it before clearing.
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
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
