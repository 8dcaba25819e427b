/*
 * Request body with one string field, named to hold a phone number or an email.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class LoginWithPhoneNumberRequest(
    val phoneNumberOrEmail: String
)
