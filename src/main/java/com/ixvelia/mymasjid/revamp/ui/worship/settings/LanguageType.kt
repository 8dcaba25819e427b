/*
 * Lists the primary and secondary language choices, each tied to a lowercase text code it can be
 * looked up by.
 */
package com.ixvelia.mymasjid.revamp.ui.worship.settings

enum class LanguageType(val code: String) {
    PRIMARY("primary"),
    SECONDARY("secondary");

    companion object {
        fun fromCode(code: String): LanguageType? =
            entries.firstOrNull { it.code == code }
    }
}
