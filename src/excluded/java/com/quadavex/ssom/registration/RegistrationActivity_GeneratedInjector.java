/*
 * Type that inject() casts the component to in order to inject a RegistrationActivity.
 */
package com.quadavex.ssom.registration;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
