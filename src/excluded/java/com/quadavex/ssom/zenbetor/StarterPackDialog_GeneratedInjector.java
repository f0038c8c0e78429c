/*
 * Declares the one method that fills a StarterPackDialog's injected fields.
 */
package com.quadavex.ssom.zenbetor;

public interface StarterPackDialog_GeneratedInjector {
  void injectStarterPackDialog(StarterPackDialog starterPackDialog);
}
