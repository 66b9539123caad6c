/*
 * Sends an analytics event when the payment arrangements card is tapped, using the view model's
 * analytics reporter and choosing the event from the enrolled state.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails

internal class PayArrangementsCardClickHandler(
    private val viewModel: PaymentOptionsViewModel
) : (PaymentArrangementDetails) -> Unit {

    override fun invoke(details: PaymentArrangementDetails) {
        when (details.enrolledState) {
            EnrolledState.ENROLLED, EnrolledState.PENDING -> {
                viewModel.analyticsReporter.trackPayArrangementViewTerms()
            }
            else -> {
                // Any other state, such as NOT_ENROLLED, is tracked as a learn-more click.
                viewModel.analyticsReporter.trackPayArrangementLearnMoreClick()
            }
        }
    }

}
