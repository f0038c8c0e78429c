/*
 * Declares a single method for filling a LoginQueueForegroundService's injected fields.
 */
package com.quadavex.ssom.login;

public interface LoginQueueForegroundService_GeneratedInjector {
  void injectLoginQueueForegroundService(LoginQueueForegroundService loginQueueForegroundService);
}
