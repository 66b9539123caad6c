/*
 * Condenses a MarryingResponse into one MarryingStatus. The two flags summarise all field orders,
 * while the dates and sequence number come from the first order only. Missing data falls back to
 * defaults rather than failing, and the result is always wrapped by getDataModelSuccess.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.MarryingResponse
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceOrderType

object StatusMapper: (MarryingResponse) -> Either<DataError, MarryingStatus> {
    override fun invoke(resultList: MarryingResponse): Either<DataError, MarryingStatus> {

        // True only when the list is present, non-empty and every order can auto-complete. Orders
        // [true, false] give false. A null or empty list also gives false, because takeIf turns an
        // empty list into null.
        val automaticallyCompleted: Boolean = resultList.let {
                it.marryingEligibilityOutput?.fieldOrders?.takeIf { list -> list.isNotEmpty()
                }?.all { it.canAutoComplete }
        } ?: false
        // Same rule as above, applied to marryingEligible.
        val eligible: Boolean = resultList.let {
            it.marryingEligibilityOutput?.fieldOrders?.takeIf { list -> list.isNotEmpty()
            }?.all { it.marryingEligible }
        } ?: false
        val marryingDate = resultList.marryingEligibilityOutput?.fieldOrders?.firstOrNull()?.marryingDate
        val scheduledStartDate = resultList.marryingEligibilityOutput?.fieldOrders?.firstOrNull()?.scheduledStartDate
        val scheduledEndDate = resultList.marryingEligibilityOutput?.fieldOrders?.firstOrNull()?.scheduledEndDate
        // With no field orders, the sequence number defaults to 1 and the dates stay null.
        // orderType defaults to TURN_OFF when absent.
        val sequenceNumber = resultList.marryingEligibilityOutput?.fieldOrders?.firstOrNull()?.premiseServiceSequenceNumber ?: 1
        val serviceOrderType = resultList.orderType ?: ServiceOrderType.TURN_OFF
        val orderNumber = resultList.orderNumber
        return getDataModelSuccess(
                MarryingStatus(
                    canAutoComplete = automaticallyCompleted,
                    marryingEligible = eligible,
                    marryingDate = marryingDate,
                    scheduledStartDate = scheduledStartDate,
                    scheduledEndDate = scheduledEndDate,
                    premiseServiceSequenceNumber = sequenceNumber,
                    orderNumber = orderNumber,
                    orderType = serviceOrderType
                )
            )
    }
}
