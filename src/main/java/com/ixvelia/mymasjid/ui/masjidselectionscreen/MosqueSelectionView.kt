/*
 * Declares what a selection screen must answer: untyped responses shown in full or as filter
 * results, a chosen masjid, a favourite masjid string, progress dialog control, and a retry button
 * tied to the request type that failed.
 */
package com.ixvelia.mymasjid.ui.masjidselectionscreen

import android.content.Context
import com.ixvelia.mymasjid.models.MasjidModel

/**
 * A screen that lists countries, cities or masjids for MosqueSelectionPresenter.
 */
interface MosqueSelectionView {
    fun getContext(): Context
    fun populateRecyclerView(response: Any?)
    fun showFilterResults(response: Any?)
    fun onItemClicked(item: MasjidModel)
    fun updateFavoriteMosque(favMosqueString: String)
    fun showProgressDialog()
    fun dismissProgressDialog()
    fun showRetryButton(requestType: MosqueSelectionPresenter.RequestTypes, errorMessage: String)
}
