package com.ixvelia.mymasjid.revamp.core.utils.interfaces

import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentMethod

/**
 * A tap on a payment method; also the data-binding variable clickHandler of item_payment_method.
 */
interface PaymentMethodClickHandler {
    fun onPaymentMethodClicked(paymentMethod: PaymentMethod)
}
