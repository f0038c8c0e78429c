/*
 * Declares a single method that takes a LoginDialog and fills its injected dependencies.
 */
package com.quadavex.ssom.login;

public interface LoginDialog_GeneratedInjector {
  void injectLoginDialog(LoginDialog loginDialog);
}
