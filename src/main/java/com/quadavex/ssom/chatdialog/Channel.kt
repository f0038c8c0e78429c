/*
 * Chat channels, each with a numeric id, a title string resource and a spinner index. The ids skip
 * values, so position, not channelId, is what indexes the spinner.
 */
package com.quadavex.ssom.chatdialog

import com.quadavex.ssom.R

enum class Channel(val channelId: Int, val channelNameResId: Int, val position: Int) {
    GLOBAL(0, R.string.channel_title_global, 0),
    RANGE(2, R.string.channel_title_range, 1),
    GROUP(3, R.string.channel_title_group, 2),
    FRIEND(4, R.string.channel_title_friend, 3),
    CLUB(6, R.string.channel_title_club, 4);

    companion object {
        /**
         * Searches linearly and throws on an unknown id instead of returning null.
         */
        fun fromId(channelId: Int): Channel {
            return values().firstOrNull { it.channelId == channelId }
                    ?: throw Exception("Channel not found with ID: $channelId")
        }
    }
}
