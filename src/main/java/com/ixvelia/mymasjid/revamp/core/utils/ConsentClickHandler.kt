package com.ixvelia.mymasjid.revamp.core.utils

import com.ixvelia.mymasjid.revamp.data.network.dto.response.Consent

/**
 * A tap on a consent of the donation form.
 */
interface ConsentClickHandler {
    fun onConsentClicked(consent: Consent)
}
