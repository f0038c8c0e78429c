package com.quadavex.ssom.notifications.receiver;

/**
 * Generated entry point to allow Hilt to inject members into {@link ShowLocalNotificationReceiver}.
 */
public interface ShowLocalNotificationReceiver_GeneratedInjector {
  /**
   * Hilt calls this to fill the receiver's injected fields.
   */
  void injectShowLocalNotificationReceiver(ShowLocalNotificationReceiver showLocalNotificationReceiver);
}
