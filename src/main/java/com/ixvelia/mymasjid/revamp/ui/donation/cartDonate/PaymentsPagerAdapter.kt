/*
 * Feeds a two-page ViewPager2. Page 0 shows MyPaymentsFragment and page 1 shows
 * ManagePaymentFragment, each created when the pager needs it.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PaymentsPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) MyPaymentsFragment() else ManagePaymentFragment()
    }
}
