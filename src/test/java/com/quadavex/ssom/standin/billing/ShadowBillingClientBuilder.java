package com.quadavex.ssom.standin.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;

/**
 * Robolectric binding, for tests only, of Play Billing's BillingClient.Builder: no Play Store runs
 * under Robolectric, so build() hands out the billing stand-in's client (PlayBillingStandIn.newClient)
 * with the context and purchases listener the program gave the builder. The stand-in answers unpaid.
 */
@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class ShadowBillingClientBuilder {
    @RealObject
    private BillingClient.Builder builder;

    @Implementation
    protected BillingClient build() throws IllegalAccessException {
        Context context = null;
        PurchasesUpdatedListener listener = null;
        for (Field field : BillingClient.Builder.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == Context.class) context = (Context) field.get(builder);
            if (field.getType() == PurchasesUpdatedListener.class) listener = (PurchasesUpdatedListener) field.get(builder);
        }
        if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        return PlayBillingStandIn.newClient(context, listener);
    }
}
