/*
 * Lists the two clock colour themes, each tied to a lowercase text code it can be looked up by.
 */
package com.ixvelia.mymasjid.revamp.ui.worship.settings

enum class ClockThemeType(val code: String) {
    LIGHT("light"),
    DARK("dark");

    companion object {
        fun fromCode(code: String): ClockThemeType? =
            entries.firstOrNull { it.code == code }
    }
}
