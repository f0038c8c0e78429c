/*
 * Exposes the KeyModule string as a Factory. create returns one lazily held shared instance.
 * provide fetches the name from KeyModule.provide and passes it through checkNotNullFromProvides,
 * which throws if that method returns null.
 */
package com.quadavex.ssom.reviewprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedbackRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedbackRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
