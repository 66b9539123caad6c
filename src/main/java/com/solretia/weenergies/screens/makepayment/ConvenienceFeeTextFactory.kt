/*
 * Builds the convenience fee message as a string resource with two format arguments, the fee rate
 * followed by the fee amount.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object ConvenienceFeeTextFactory :
    Function2<Double, Double, StringResource>{
    override fun invoke(paymentFeeRate: Double, convenienceFee: Double): StringResource {
        return StringResource(R.string.make_payment_convenience_fee,
            paymentFeeRate,
            convenienceFee)
    }

}
