package com.ixvelia.mymasjid.revamp.core.events

/**
 * Posted on EventBus when the payments change, so the payment list loads again.
 */
class MessageEvent(val message: String)
