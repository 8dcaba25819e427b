package com.ixvelia.mymasjid.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A scheduled alarm, one per alarm type, kept so that it can be cancelled: data is the intent's
 * data URI.
 */
open class AlarmIntentModel(
    @PrimaryKey var alarmType: Int = 0,
    var alarmMinsBefore: Int = 0,
    var actualSalahTime: String? = null,
    var data: String? = null,
    var masjidId: String? = null,
) : RealmObject()
