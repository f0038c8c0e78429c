/*
 * Declares the hook through which the component graph fills a DeveloperDialog's injected fields.
 */
package com.quadavex.ssom.devinfo;

public interface DeveloperDialog_GeneratedInjector {
  void injectDeveloperDialog(DeveloperDialog developerDialog);
}
