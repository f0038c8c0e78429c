/*
 * Supplies ThemeProvider instances with no dependencies; create returns one shared factory, while
 * each get builds a new ThemeProvider.
 */
package com.quadavex.ssom.drawables;

import dagger.internal.Factory;

public final class ThemeProvider_Factory implements Factory<ThemeProvider> {
  @Override
  public ThemeProvider get() {
    return newInstance();
  }

  public static ThemeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemeProvider newInstance() {
    return new ThemeProvider();
  }

  /**
   * Class initialisation builds the shared factory once, on the first use of create.
   */
  private static final class InstanceHolder {
    private static final ThemeProvider_Factory INSTANCE = new ThemeProvider_Factory();
  }
}
