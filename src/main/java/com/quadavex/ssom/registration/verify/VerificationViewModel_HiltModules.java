package com.quadavex.ssom.registration.verify;

import androidx.lifecycle.ViewModel;

/**
 * The Hilt view-model modules of VerificationViewModel, as Hilt generates them: the binding into the
 * view-model map and the key that marks the class as a Hilt view model.
 */
public final class VerificationViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VerificationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  private VerificationViewModel_HiltModules() {
  }
}
