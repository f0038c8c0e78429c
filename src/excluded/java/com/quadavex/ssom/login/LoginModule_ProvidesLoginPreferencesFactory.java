/*
 * Supplies the login SharedPreferences. It takes a Context from its provider and hands it to
 * LoginModule.providesLoginPreferences. The factory keeps no result of its own, so each get call
 * repeats the Context lookup and the module call.
 */
package com.quadavex.ssom.login;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LoginModule_ProvidesLoginPreferencesFactory implements Factory<SharedPreferences> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvidesLoginPreferencesFactory(LoginModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesLoginPreferences(module, contextProvider.get());
  }

  public static LoginModule_ProvidesLoginPreferencesFactory create(LoginModule module,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvidesLoginPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesLoginPreferences(LoginModule instance, Context context) {
    // A null return from the module method becomes an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginPreferences(context));
  }
}
