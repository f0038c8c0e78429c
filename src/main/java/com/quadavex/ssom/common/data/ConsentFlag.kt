/*
 * One consent checkbox: its key, text, checked state and optional title, group and version.
 */
package com.quadavex.ssom.common.data

data class ConsentFlag(
    val key: String,
    val description: String,
    val isChecked: Boolean,
    val title: String? = null,
    val group: String? = null,
    val versionId: Int? = null
)
