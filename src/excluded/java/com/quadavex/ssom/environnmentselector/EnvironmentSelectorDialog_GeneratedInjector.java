/*
 * Declares the hook through which the component graph fills an EnvironmentSelectorDialog's
 * injected fields.
 */
package com.quadavex.ssom.environnmentselector;

public interface EnvironmentSelectorDialog_GeneratedInjector {
  void injectEnvironmentSelectorDialog(EnvironmentSelectorDialog environmentSelectorDialog);
}
