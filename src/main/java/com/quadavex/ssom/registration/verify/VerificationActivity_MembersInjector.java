/*
 * Static setters that assign the navigator and analytics fields of a VerificationActivity. The
 * private constructor keeps the class from being instantiated.
 */
package com.quadavex.ssom.registration.verify;

import analytics2.Analytics;

import com.quadavex.ssom.common.navigation.Navigator;

/**
 * Sets the verification screen's injected fields.
 */
public final class VerificationActivity_MembersInjector {
    private VerificationActivity_MembersInjector() {
    }

    public static void injectNavigator(VerificationActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalytics(VerificationActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
