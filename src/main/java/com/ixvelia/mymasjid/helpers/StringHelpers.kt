package com.ixvelia.mymasjid.helpers

import java.text.NumberFormat
import java.util.Locale

/**
 * Upper-cases the first letter only: "fajr" gives "Fajr".
 */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercase() }

@JvmName("capitalizeFirstLetterOf")
fun capitalizeFirstLetter(text: String): String = text.capitalizeFirstLetter()

/**
 * A whole amount of Danish kroner as Denmark writes it: 1250 gives "1.250,00 kr.".
 */
fun Long.toDkCurrency(): String = NumberFormat.getCurrencyInstance(Locale("da", "DK")).format(this)
