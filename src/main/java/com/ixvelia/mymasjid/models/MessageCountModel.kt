package com.ixvelia.mymasjid.models

/**
 * How many messages the selected and the favourite mosques have.
 */
data class MessageCountModel(
    var messageCount: Int = 0
)
