package com.ixvelia.mymasjid.revamp.core.extensions

/**
 * A message that may be missing, as text: null becomes "".
 */
@JvmName("safeUnwrapReceiver")
fun String?.safeUnwrap(): String = this ?: ""

fun safeUnwrap(value: String?): String = value.safeUnwrap()
