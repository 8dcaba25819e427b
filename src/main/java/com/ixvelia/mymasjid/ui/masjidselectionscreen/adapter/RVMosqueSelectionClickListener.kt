package com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter

import com.ixvelia.mymasjid.databinding.ListitemMasjidSelectionNewBinding

/**
 * A tap on a row of MosqueSelectionAdapter; response is the adapter's whole list and position
 * indexes its model.
 */
interface RVMosqueSelectionClickListener {
    fun onItemClicked(listBinding: ListitemMasjidSelectionNewBinding, position: Int, response: Any)
}
