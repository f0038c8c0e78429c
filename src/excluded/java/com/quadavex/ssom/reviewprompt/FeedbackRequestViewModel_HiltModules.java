/*
 * Registers FeedbackRequestViewModel with Hilt in two parts. KeyModule adds the class name to a
 * set of strings, and BindsModule puts the view model into a map under that same string key. Both
 * hold the same fully qualified name, so a rename must update both.
 */
package com.quadavex.ssom.reviewprompt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackRequestViewModel_HiltModules {
  private FeedbackRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quadavex.ssom.reviewprompt.FeedbackRequestViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quadavex.ssom.reviewprompt.FeedbackRequestViewModel")
    public abstract ViewModel binds(FeedbackRequestViewModel vm);
  }
}
