/*
 * Versions of the Realm models as a schema-0 store held them, nested in V0 so they can sit beside
 * the current classes while keeping the same simple names. DataBaseRepositoryTest writes these
 * through a version-0 configuration, and the migration test then reopens that store as the current
 * models. Each class is open and gives every constructor parameter a default, so Kotlin emits the
 * no-argument constructor Realm needs. MasjidModel alone has a primary key, guidId.
 */
package com.ixvelia.mymasjid.repositories.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

// The models as a store at schema version 0 holds them (the shapes helpers/RealmMigration.kt starts
// from), under the same class names.

object V0 {
    /**
     * The root object of a stored reply. It holds the masjid's data in model.
     */
    open class SalahRootModel(var hasError: Boolean? = null, var message: String? = null, var model: MasjidSalahModel? = null) : RealmObject()

    /**
     * primaryLanguage and secondaryLanguage are plain strings in this shape.
     */
    open class MasjidSalahModel(
        var masjidDetails: MasjidDetails? = null,
        var salahTimings: RealmList<SalahTiming> = RealmList(),
        var iqamahTimings: IqamahTimings? = null,
        var masjidSettings: MasjidSettings? = null,
        var primaryLanguage: String? = null,
        var secondaryLanguage: String? = null,
    ) : RealmObject()

    open class MasjidDetails(
        var guidId: String? = null, var country: String? = null, var city: String? = null, var house: String? = null,
        var state: String? = null, var latitude: Double = 0.0, var longitude: Double = 0.0,
    ) : RealmObject()

    open class SalahTiming(
        var day: Int? = null, var month: Int? = null, var fajr: String? = null, var shouruq: String? = null,
        var zuhr: String? = null, var asr: String? = null, var maghrib: String? = null, var isha: String? = null,
    ) : RealmObject()

    open class IqamahTimings(
        var fajr: Int? = null, var zuhr: Int? = null, var asr: Int? = null, var maghrib: Int? = null, var isha: Int? = null,
        var jumah: Int? = null, var playSoundBeforeIqamah: Boolean? = null, var showIqamahTime: Boolean? = null,
    ) : RealmObject()

    open class MasjidSettings(
        var isDstOn: Boolean? = null, var isTimingsUploaded: Boolean? = null, var showJumahTime: Boolean? = null, var jumahTime: String? = null,
    ) : RealmObject()

    /**
     * guidId is the primary key, so two mosques with the same guid cannot both be stored.
     */
    open class MasjidModel(var id: Int? = null, @PrimaryKey var guidId: String? = null, var name: String? = null, var isFavorite: Boolean? = null) : RealmObject()

    open class AlarmIntentModel(
        var alarmType: Int = 0, var alarmMinsBefore: Int = 0, var actualSalahTime: String? = null, var data: String? = null, var masjidId: String? = null,
    ) : RealmObject()
}
