/*
 * Supplies the RegistrationViewModel key string. get() and provide() both read KeyModule.provide()
 * and pass the result to L0_2.g before returning it. create() always hands back the one shared
 * instance, built when InstanceHolder is first initialized.
 */
package com.quadavex.ssom.registration;

import B.L0_2;

public final class RegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements X9.b_2 {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = RegistrationViewModel_HiltModules.KeyModule.provide();
    L0_2.g(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
