package com.ixvelia.mymasjid.revamp.core.utils

import com.ixvelia.mymasjid.revamp.data.network.dto.response.Product

/**
 * A tap on a product of the donation list.
 */
interface OnItemClickListener {
    fun onItemClick(item: Product)
}
