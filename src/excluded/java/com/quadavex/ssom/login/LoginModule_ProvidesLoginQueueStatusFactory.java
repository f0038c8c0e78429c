/*
 * Supplies a LoginQueueStatus by calling LoginModule.providesLoginQueueStatus with no other
 * inputs. The factory stores no result, so every get call runs the module method again.
 */
package com.quadavex.ssom.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LoginModule_ProvidesLoginQueueStatusFactory implements Factory<LoginQueueStatus> {
  private final LoginModule module;

  public LoginModule_ProvidesLoginQueueStatusFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginQueueStatus get() {
    return providesLoginQueueStatus(module);
  }

  public static LoginModule_ProvidesLoginQueueStatusFactory create(LoginModule module) {
    return new LoginModule_ProvidesLoginQueueStatusFactory(module);
  }

  public static LoginQueueStatus providesLoginQueueStatus(LoginModule instance) {
    // Fails fast with an exception if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginQueueStatus());
  }
}
