/*
 * The calls the presenter makes on the screen: deliver a message list, show and dismiss progress,
 * show the empty and loading states, and redraw after font or calendar changes.
 */
package com.ixvelia.mymasjid.ui.messagecenterscreen

import android.content.Context
import com.ixvelia.mymasjid.models.MessageCenterModel

/** The message centre screen as MessageCenterPresenter drives it. */
interface MessageCenterView {
    fun getContext(): Context
    fun setLiveData(results: List<MessageCenterModel>)
    fun showProgressDialog()
    fun dismissProgressDialog()
    fun showEmptyResponse()
    fun showLoadingMessage()
    fun updateRecyclerView()
}
