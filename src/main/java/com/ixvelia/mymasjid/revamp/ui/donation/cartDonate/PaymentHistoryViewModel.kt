/*
 * Holds a donation product repository, user preferences and a Gson instance pulled from Koin, plus
 * two page counters that both start at 1.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import com.google.gson.Gson
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.revamp.core.base.BaseViewModel
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentHistoryViewModel(
    private val repository: DonateProductRepository
) : BaseViewModel(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which works because the class implements
     * KoinComponent.
     */
    private val userPrefHelper: UserPrefHelper by inject()
    private val gson: Gson by inject()

    private var currentPageIndex = 1
    private var totalPageCount = 1
}
