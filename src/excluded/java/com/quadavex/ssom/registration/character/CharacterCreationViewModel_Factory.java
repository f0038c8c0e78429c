/*
 * Builds a new CharacterCreationViewModel on each get() from one EventTracker pulled from the held
 * provider. create wraps the constructor, and newInstance skips the provider when a tracker is
 * already at hand.
 */
package com.quadavex.ssom.registration.character;

import analytics.EventTracker;

public final class CharacterCreationViewModel_Factory implements X9.b_2 {
  private final Y9.a_2<EventTracker> eventTrackerProvider;

  public CharacterCreationViewModel_Factory(Y9.a_2<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CharacterCreationViewModel get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static CharacterCreationViewModel_Factory create(
      Y9.a_2<EventTracker> eventTrackerProvider) {
    return new CharacterCreationViewModel_Factory(eventTrackerProvider);
  }

  public static CharacterCreationViewModel newInstance(EventTracker eventTracker) {
    return new CharacterCreationViewModel(eventTracker);
  }
}
