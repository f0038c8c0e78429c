@file:JvmName("IsReadyToPlayResponseKt")

package com.quadavex.ssom.networking.data.gameserver

/**
 * The message code telling that the app must be updated.
 */
internal val APP_UPDATE_REQUIRED_MESSAGE_CODE = 110
