package com.ixvelia.mymasjid.helpers.utils

import com.ixvelia.mymasjid.models.MasjidModel
import io.realm.internal.SyncObjectServerFacade
import java.util.UUID

object StringUtils {
    /** A new random id, e.g. for a notification channel that must replace the old one. */
    fun getRandomString(): String = UUID.randomUUID().toString()

    /** True when the sound, named without ".mp3", is one of the sounds bundled in the assets. */
    fun isSoundInDefaultSounds(sound: String): Boolean =
        SyncObjectServerFacade.getApplicationContext().assets.list("")?.contains("$sound.mp3") == true

    /** The masjids' guids joined by commas, e.g. "a,b,c"; no masjids give "". */
    fun getFavMasjidsCommaSeparated(masjids: List<MasjidModel>?): String =
        masjids?.joinToString(",") { it.guidId } ?: ""
}
