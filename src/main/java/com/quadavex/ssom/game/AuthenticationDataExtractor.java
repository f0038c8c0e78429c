/*
 * Reads the "authdata" extra of an Intent through the typed getSerializableExtra overload, asking
 * for an AuthenticationData.
 */
package com.quadavex.ssom.game;

import android.content.Intent;

import com.quadavex.ssom.common.data.AuthenticationData;

import java.io.Serializable;

public final class AuthenticationDataExtractor {
    public static Serializable getAuthenticationData(Intent intent) {
        return intent.getSerializableExtra("authdata", AuthenticationData.class);
    }
}
