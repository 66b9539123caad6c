/*
 * Collapses a StartMarryingResponse into a MarryingStatus returned through dataModelSuccess,
 * adding no error case of its own. Both flags are judged across all field orders, while dates and
 * sequence number come from the first order only, and missing values get defaults.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceOrderType
import com.solretia.weenergies.models.StartMarryingResponse

internal object StartMarryingResponseToStatus: (StartMarryingResponse) -> Either<DataError, MarryingStatus> {
    override fun invoke(response: StartMarryingResponse): Either<DataError, MarryingStatus> {
        val output = response.marryingEligibilityOutput
        // Both flags require at least one field order, and every field order must have the flag set
        val isMarryingEligible = output?.fieldOrders?.all {
            it.marryingEligible == true
        } != false && output?.fieldOrders?.isNotEmpty() == true

        val canAutoComplete = output?.fieldOrders?.all {
            it.canAutoComplete == true
        } != false && output?.fieldOrders?.isNotEmpty() == true

        // With several field orders, any dates on later orders are ignored; with none, these stay
        // null.
        val marryingDate = output?.fieldOrders?.firstOrNull()?.marryingDate
        val scheduledStartDate = output?.fieldOrders?.firstOrNull()?.scheduledStartDate
        val scheduledEndDate = output?.fieldOrders?.firstOrNull()?.scheduledEndDate
        // Falls back to 1 when any link in the chain is null.
        val premiseServiceSequenceNumber = output?.fieldOrders?.firstOrNull()?.premiseServiceSequenceNumber ?: 1

        // A null orderType becomes TURN_OFF.
        return MarryingStatus(
            canAutoComplete = canAutoComplete,
            marryingEligible = isMarryingEligible,
            marryingDate = marryingDate,
            scheduledStartDate = scheduledStartDate,
            scheduledEndDate = scheduledEndDate,
            premiseServiceSequenceNumber = premiseServiceSequenceNumber,
            orderNumber = response.orderNumber,
            orderType = response.orderType ?: ServiceOrderType.TURN_OFF
        ).dataModelSuccess
    }
}
