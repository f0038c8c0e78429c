/*
 * Fills the two injected fields of a FeedbackRequestDialog. injectMembers asks each provider for a
 * value and assigns it straight into the dialog's fields, which therefore cannot be private. The
 * static inject methods let either field be set on its own.
 */
package com.quadavex.ssom.reviewprompt;

import com.quadavex.ssom.firebase.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackRequestDialog_MembersInjector implements MembersInjector<FeedbackRequestDialog> {
  private final Provider<ZendeskManager> zendeskManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public FeedbackRequestDialog_MembersInjector(
      Provider<ZendeskManager> zendeskManagerProvider, Provider<Tracker> trackerProvider) {
    this.zendeskManagerProvider = zendeskManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FeedbackRequestDialog> create(
      Provider<ZendeskManager> zendeskManagerProvider, Provider<Tracker> trackerProvider) {
    return new FeedbackRequestDialog_MembersInjector(zendeskManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(FeedbackRequestDialog instance) {
    // Both providers are queried on every injectMembers call, in this order: the manager first,
    // then the tracker.
    injectZendeskManager(instance, zendeskManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectZendeskManager(FeedbackRequestDialog instance,
      ZendeskManager zendeskManager) {
    instance.zendeskManager = zendeskManager;
  }

  public static void injectTracker(FeedbackRequestDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
