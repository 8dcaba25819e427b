package com.ixvelia.mymasjid.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A message from a masjid. eventIDCalendar is the device calendar event made from it, -1 for none.
 */
open class MessageCenterModel(
    @PrimaryKey var id: Int = 0,
    var masjidGuidId: String? = null,
    var masjidName: String? = null,
    var sortOrder: Int? = null,
    var languageId: Int = 0,
    var isRTL: Boolean = false,
    var title: String? = null,
    var message: String? = null,
    var messageType: String? = null,
    var imagePath: String? = null,
    var lastUpdatedAt: String? = null,
    var eventStartDateTime: String? = null,
    var eventEndDateTime: String? = null,
    var eventIDCalendar: Long = -1,
) : RealmObject()
