/*
 * Parcelable wrapper so a queue spot response can travel between Android components.
 */
package com.quadavex.ssom.networking.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginQueueData(
    val queueSpotData: CreateQueueSpotResponse
) : Parcelable
