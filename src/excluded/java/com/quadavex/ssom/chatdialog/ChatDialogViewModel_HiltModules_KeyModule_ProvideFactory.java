/*
 * Exposes KeyModule.provide as a Factory of String, with one shared factory instance from create.
 */
package com.quadavex.ssom.chatdialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(ChatDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChatDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
