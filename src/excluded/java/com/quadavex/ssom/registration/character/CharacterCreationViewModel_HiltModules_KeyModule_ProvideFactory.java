/*
 * Supplies the CharacterCreationViewModel key string. get() delegates to provide(), which reads
 * KeyModule.provide() and passes the result to L0_2.g before returning it. create() always returns
 * the single instance held by InstanceHolder.
 */
package com.quadavex.ssom.registration.character;

import B.L0_2;

public final class CharacterCreationViewModel_HiltModules_KeyModule_ProvideFactory implements X9.b_2 {
  @Override
  public String get() {
    return provide();
  }

  public static CharacterCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CharacterCreationViewModel_HiltModules.KeyModule.provide();
    L0_2.g(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CharacterCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CharacterCreationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
