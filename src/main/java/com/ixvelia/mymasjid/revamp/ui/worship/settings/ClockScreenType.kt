/*
 * Lists the two clock screen styles, each tied to a lowercase text code it can be looked up by.
 */
package com.ixvelia.mymasjid.revamp.ui.worship.settings

enum class ClockScreenType(val code: String) {
    DIGITAL("digital"),
    ANALOG("analog");

    companion object {
        fun fromCode(code: String): ClockScreenType? =
            entries.firstOrNull { it.code == code }
    }
}
