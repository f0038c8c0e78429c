/*
 * Groups CharacterCreationViewModel's bindings: BindsModule maps it to ViewModel, and
 * KeyModule.provide returns its fully qualified class name as the key; neither class can be
 * instantiated.
 */
package com.quadavex.ssom.registration.character;

import androidx.lifecycle.ViewModel;

public final class CharacterCreationViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CharacterCreationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static java.lang.String provide() {
      return "com.quadavex.ssom.registration.character.CharacterCreationViewModel";
    }
  }

  private CharacterCreationViewModel_HiltModules() {
  }
}
