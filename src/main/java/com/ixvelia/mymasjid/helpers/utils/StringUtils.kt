package com.ixvelia.mymasjid.helpers.utils

import java.util.UUID

object StringUtils {
    /** A new random id, e.g. for a notification channel that must replace the old one. */
    fun getRandomString(): String = UUID.randomUUID().toString()
}
