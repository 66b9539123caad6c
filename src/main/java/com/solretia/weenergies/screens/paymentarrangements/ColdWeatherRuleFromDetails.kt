/*
 * Reads the cold-weather-rule message flag from payment arrangement details, giving false when
 * full-access content is null.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

object ColdWeatherRuleFromDetails : Function1<PaymentArrangementDetails, Boolean> {
    override operator fun invoke(details: PaymentArrangementDetails): Boolean {
        return details.fullAccessContent?.coldWeatherRuleMessageEnabled ?: false
    }
}
