package com.quadavex.ssom.registration.verify;

/**
 * The activity component's injector for the email verification screen.
 */
public interface VerificationActivity_GeneratedInjector {
    void injectVerificationActivity(VerificationActivity verificationActivity);
}
