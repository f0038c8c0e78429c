package com.quadavex.ssom.reviewprompt;

/**
 * Generated entry point to allow Hilt to inject members into {@link FeedbackRequestDialog}.
 */
public interface FeedbackRequestDialog_GeneratedInjector {
  /**
   * Hilt calls this to set the dialog's zendeskManager and tracker fields.
   */
  void injectFeedbackRequestDialog(FeedbackRequestDialog feedbackRequestDialog);
}
