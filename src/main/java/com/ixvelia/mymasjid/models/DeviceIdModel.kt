/*
 * Wraps one mutable device ID string in a data class.
 */
package com.ixvelia.mymasjid.models

data class DeviceIdModel(
    var deviceId: String
)
