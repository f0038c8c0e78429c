/*
 * Supplies ChatDialogViewModel instances for dependency injection. get delegates to newInstance,
 * which builds a new view model with no arguments on each call, while create hands out one shared
 * factory.
 */
package com.quadavex.ssom.chatdialog;

import dagger.internal.Factory;

public final class ChatDialogViewModel_Factory implements Factory<ChatDialogViewModel> {
  @Override
  public ChatDialogViewModel get() {
    return newInstance();
  }

  public static ChatDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatDialogViewModel newInstance() {
    return new ChatDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final ChatDialogViewModel_Factory INSTANCE = new ChatDialogViewModel_Factory();
  }
}
