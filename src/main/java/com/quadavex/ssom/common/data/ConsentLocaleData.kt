/*
 * Wraps a single coppaAge number as consent locale data.
 */
package com.quadavex.ssom.common.data

data class ConsentLocaleData(
    val coppaAge: Int
)
