/*
 * Sets four dependency fields on a CharacterCreationActivity. The constructor stores one provider
 * per field, and injectMembers fetches a value from each provider and writes it through the
 * matching static setter. Unlike the registration injector it has no event tracker. The setters
 * assign the fields directly, overwriting any earlier value.
 */
package com.quadavex.ssom.registration.character;

import com.quadavex.ssom.common.navigation.Navigator;
import com.quadavex.ssom.networking.EnvironmentManager;

import k8.C_2;

import core.BuildDetails;

public final class CharacterCreationActivity_MembersInjector implements M9.a_2<CharacterCreationActivity> {
  private final Y9.a_2<EnvironmentManager> environmentManagerProvider;

  /**
   * Typed with core.BuildDetails, not the buildinfo.BuildDetails that
   * RegistrationActivity_MembersInjector uses.
   */
  private final Y9.a_2<BuildDetails> buildDetailsProvider;

  private final Y9.a_2<Navigator> navigatorProvider;

  /**
   * Named moshiProvider but typed with k8.C_2 rather than com.squareup.moshi.Moshi; the activity's
   * moshi field receives that same C_2 value.
   */
  private final Y9.a_2<C_2> moshiProvider;

  public CharacterCreationActivity_MembersInjector(
      Y9.a_2<EnvironmentManager> environmentManagerProvider,
      Y9.a_2<BuildDetails> buildDetailsProvider, Y9.a_2<Navigator> navigatorProvider,
      Y9.a_2<C_2> moshiProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.buildDetailsProvider = buildDetailsProvider;
    this.navigatorProvider = navigatorProvider;
    this.moshiProvider = moshiProvider;
  }

  public static M9.a_2<CharacterCreationActivity> create(
      Y9.a_2<EnvironmentManager> environmentManagerProvider,
      Y9.a_2<BuildDetails> buildDetailsProvider, Y9.a_2<Navigator> navigatorProvider,
      Y9.a_2<C_2> moshiProvider) {
    return new CharacterCreationActivity_MembersInjector(environmentManagerProvider, buildDetailsProvider, navigatorProvider, moshiProvider);
  }

  @Override
  public void injectMembers(CharacterCreationActivity instance) {
    // Each provider's get() is called once per injectMembers call, in this order, right before its
    // value is stored.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectBuildDetailsProvider(instance, buildDetailsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  public static void injectEnvironmentManager(CharacterCreationActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectBuildDetailsProvider(CharacterCreationActivity instance,
      BuildDetails buildDetailsProvider) {
    instance.buildDetailsProvider = buildDetailsProvider;
  }

  public static void injectNavigator(CharacterCreationActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMoshi(CharacterCreationActivity instance, C_2 moshi) {
    instance.moshi = moshi;
  }
}
