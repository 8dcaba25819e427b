package com.ixvelia.mymasjid.helpers

/**
 * Upper-cases the first letter only: "fajr" gives "Fajr".
 */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercase() }

@JvmName("capitalizeFirstLetterOf")
fun capitalizeFirstLetter(text: String): String = text.capitalizeFirstLetter()
