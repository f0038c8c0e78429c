/*
 * Supplies a Moshi instance from LoginModule.providesMoshi. get keeps no cache and calls the
 * module method each time.
 */
package com.quadavex.ssom.login;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LoginModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final LoginModule module;

  public LoginModule_ProvidesMoshiFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return providesMoshi(module);
  }

  public static LoginModule_ProvidesMoshiFactory create(LoginModule module) {
    return new LoginModule_ProvidesMoshiFactory(module);
  }

  public static Moshi providesMoshi(LoginModule instance) {
    // A null result from the module is reported as an error rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providesMoshi());
  }
}
