/*
 * Reads the "configresponse" extra of an Intent through the typed getSerializableExtra overload,
 * asking for a ConfigResponse.
 */
package com.quadavex.ssom.game;

import android.content.Intent;

import com.quadavex.ssom.common.data.ConfigResponse;

import java.io.Serializable;

public final class ConfigResponseExtractor {
    public static Serializable getConfigResponse(Intent intent) {
        return intent.getSerializableExtra("configresponse", ConfigResponse.class);
    }
}
