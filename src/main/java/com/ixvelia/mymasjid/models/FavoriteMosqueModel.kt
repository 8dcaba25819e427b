/*
 * Groups a device's key, numeric type, name and favorite mosque, all readable and settable only
 * within the module.
 */
package com.ixvelia.mymasjid.models

class FavoriteMosqueModel {
    internal var deviceKey: String
    internal var deviceType: Int
    internal var deviceName: String
    internal var favoriteMasjid: String

    /**
     * Every field is required and non-null, since no defaults exist.
     */
    constructor(deviceKey: String, deviceType: Int, deviceName: String, favoriteMasjid: String) {
        this.deviceKey = deviceKey
        this.deviceType = deviceType
        this.deviceName = deviceName
        this.favoriteMasjid = favoriteMasjid
    }
}
