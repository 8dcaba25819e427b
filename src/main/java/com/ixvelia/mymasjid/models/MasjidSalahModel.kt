package com.ixvelia.mymasjid.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * One masjid's timetable and settings. lastUpdatedAt is the server time of the data,
 * "yyyy-MM-dd'T'HH:mm:ss". The secondary language is read from the reply only and not stored.
 */
open class MasjidSalahModel(
    var masjidDetails: MasjidDetails? = null,
    var salahTimings: RealmList<SalahTiming> = RealmList(),
    var iqamahTimings: IqamahTimings? = null,
    var masjidSettings: MasjidSettings? = null,
    var primaryLanguage: PrimaryLanguage? = null,
    @Ignore var secondaryLanguage: SecondaryLanguage? = null,
    var lastUpdatedAt: String = "",
) : RealmObject()
