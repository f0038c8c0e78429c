/*
 * Supplies FeedbackConfigImpl objects. create returns one shared factory kept in the nested holder
 * class, which the JVM initializes on first use, while get and newInstance construct a new config
 * on every call.
 */
package com.quadavex.ssom.reviewprompt;

import dagger.internal.Factory;

public final class FeedbackConfigImpl_Factory implements Factory<FeedbackConfigImpl> {
  @Override
  public FeedbackConfigImpl get() {
    return newInstance();
  }

  public static FeedbackConfigImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackConfigImpl newInstance() {
    return new FeedbackConfigImpl();
  }

  private static final class InstanceHolder {
    private static final FeedbackConfigImpl_Factory INSTANCE = new FeedbackConfigImpl_Factory();
  }
}
