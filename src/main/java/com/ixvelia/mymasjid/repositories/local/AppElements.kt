package com.ixvelia.mymasjid.repositories.local

/**
 * Flags shared by the screens while the process lives; they are not persisted.
 */
object AppElements {
    /** Set when another masjid was selected elsewhere, so the main screen reloads it. */
    @JvmField
    var selectedMasjidUpdated = false

    /** Set while a masjid is being picked to be added to the favourites. */
    @JvmField
    var addToFavorite = false

    /** Set when the midnight refresh of the salah data failed. */
    @JvmField
    var refreshSalahFailedAtMidnight = false

    /** The same flag under the name RefreshDataService sets it by. */
    var isRefreshSalahFailedAtMidnight by ::refreshSalahFailedAtMidnight

    fun setSelectedMasjidUpdated(value: Boolean) {
        selectedMasjidUpdated = value
    }
}
