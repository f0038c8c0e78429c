/*
 * Registers ChatDialogViewModel for Dagger multibinding lookup: BindsModule maps a string key to
 * it as a ViewModel, and KeyModule adds the same string to a set of keys.
 */
package com.quadavex.ssom.chatdialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatDialogViewModel_HiltModules {
  private ChatDialogViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Keep this key identical to the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.quadavex.ssom.chatdialog.ChatDialogViewModel")
    public abstract ViewModel binds(ChatDialogViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quadavex.ssom.chatdialog.ChatDialogViewModel";
    }
  }
}
