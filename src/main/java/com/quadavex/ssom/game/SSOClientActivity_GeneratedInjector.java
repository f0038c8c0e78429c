/*
 * Contract the generated component satisfies so that Hilt_SSOClientActivity can inject an
 * SSOClientActivity.
 */
package com.quadavex.ssom.game;

public interface SSOClientActivity_GeneratedInjector {
    void injectSSOClientActivity(SSOClientActivity activity);
}
