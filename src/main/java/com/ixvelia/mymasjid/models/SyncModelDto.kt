/*
 * The server's last modification times for a masjid's details, settings, salah times, messages,
 * language settings and iqamah times, kept in Realm beside any errors of the reply.
 */
package com.ixvelia.mymasjid.models

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Times are "yyyy-MM-dd'T'HH:mm:ss", optionally with a fraction.
 */
open class SyncModelDto(
    var masjidLastModificationTime: String? = null,
    var masjidSettingsLastModificationTime: String? = null,
    var masjidSalahTimeLastModificationTime: String? = null,
    var masjidMessagesLastModificationTime: String? = null,
    var masjidLanguageSettingsLastModificationTime: String? = null,
    var masjidIqamahTimeLastModificationTime: String? = null,
) : RealmObject()

/**
 * One error of a sync reply: its text and the member names it concerns.
 */
open class SyncErrorDto(
    var errorMessage: String? = null,
    var memberNames: RealmList<String> = RealmList(),
) : RealmObject()
