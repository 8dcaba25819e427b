/*
 * Reply of the masjid name lookup: error flag, message and name.
 */
package com.ixvelia.mymasjid.models

data class MasjidNameModel(
    var hasError: Boolean = false,
    var message: String? = "",
    var name: String? = ""
)
