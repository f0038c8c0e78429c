package com.quadavex.ssom.notifications.receiver;

/**
 * Generated entry point to allow Hilt to inject members into {@link BootCompletedReceiver}.
 */
public interface BootCompletedReceiver_GeneratedInjector {
  /**
   * Hilt calls this to fill the receiver's injected fields.
   */
  void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver);
}
