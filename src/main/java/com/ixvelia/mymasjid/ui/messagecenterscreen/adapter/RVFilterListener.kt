package com.ixvelia.mymasjid.ui.messagecenterscreen.adapter

import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterPresenter

/** A tap on a masjid filter of the message centre. */
interface RVFilterListener {
    fun itemClicked(filterModel: MessageCenterPresenter.FilterModel)
}
