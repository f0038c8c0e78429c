package com.quadavex.ssom.networking.data.globalsettings

/**
 * The model for a global setting
 *
 * @param value globalSetting value
 */
data class GlobalSettingsResponse(val value: String){

    /**
     * Case-insensitive, so "TRUE" gives true; anything besides 1, 0, true or false gives null.
     */
    fun toBooleanOrNull(): Boolean? {
        return when (value.lowercase()){
            "1" -> true
            "0" -> false
            "true" -> true
            "false" -> false
            else -> null
        }
    }
}
