package com.ixvelia.mymasjid.models

import io.realm.RealmList

/**
 * The messages of the selected and the favourite mosques, in the list that
 * DataBaseRepository.saveMessages stores.
 */
data class MessageCenter(
    var hasError: Boolean = false,
    var message: String? = "",
    var model: RealmList<MessageCenterModel>? = RealmList()
)
