/*
 * Groups RegistrationViewModel's bindings: BindsModule maps it to ViewModel, and KeyModule.provide
 * returns its fully qualified class name as the key.
 */
package com.quadavex.ssom.registration;

import androidx.lifecycle.ViewModel;

public final class RegistrationViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static java.lang.String provide() {
      return "com.quadavex.ssom.registration.RegistrationViewModel";
    }
  }

  private RegistrationViewModel_HiltModules() {
  }
}
