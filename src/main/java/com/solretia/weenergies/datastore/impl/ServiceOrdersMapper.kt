/*
 * Converts a ServiceOrdersResponse into one ServiceOrder for each entry in its
 * serviceOrdersResponse list, and into an empty list when that list is null. For each entry it
 * works out whether rescheduling or cancelling is allowed, reads the order type from the field
 * list, and builds appointments in a way that depends on that type. Every resulting order shares
 * the response's serviceAddress.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.OrderAppointment
import com.solretia.weenergies.models.OrderType
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.models.ServiceOrdersResponse
import org.threeten.bp.LocalDateTime

internal object ServiceOrdersMapper : (ServiceOrdersResponse) -> List<ServiceOrder> {
    override fun invoke(serviceOrdersResponse: ServiceOrdersResponse) =
        serviceOrdersResponse.serviceOrdersResponse?.map {
            // An "NR" field order blocks the action only when the order itself can't be cancelled
            val canRescheduleOrCancel =
                (it.fieldList.any {
                    it.scheduleRescheduleIndicator == "NR"
                } && !it.canBeCancelled).not()
            val orderType = it.fieldList.getType()
            val appointments = mutableListOf<OrderAppointment>()
            // all is true for an empty fieldList, so an order with no field orders counts as
            // autocomplete.
            val isAutocomplete = it.fieldList.all { it.isAutoComplete }
            if (orderType == OrderType.NotScheduled) {
                // A not-scheduled order gets a single placeholder appointment with id 1, no dates
                // or times, and indicator "S".
                appointments.add(OrderAppointment(1, false, null, null, null, "S"))
            } else if (orderType == OrderType.Autocomplete || isAutocomplete) {
                // Pick the field order with the earliest work start time
                var closestAppointmentOrder: Pair<Int, LocalDateTime>? = null
                // If fieldList is empty this loop never runs, and no appointment is added further
                // down.
                it.fieldList.forEach mapperFor@ {
                    val closest = closestAppointmentOrder
                    if (closest == null) {
                        // Every field order here needs a non-null workStartTime, or the !! throws.
                        closestAppointmentOrder = it.fieldOrderId to it.workStartTime!!
                        return@mapperFor
                    } else if (it.workStartTime!!.isBefore(closest.second)) {
                        closestAppointmentOrder = it.fieldOrderId to it.workStartTime!!
                    }
                }
                // Looks the winner up again by id to copy its fields. If ids repeat, the first
                // match is used, and it may not be the entry whose time won.
                it.fieldList.firstOrNull { it.fieldOrderId == closestAppointmentOrder!!.first }
                    ?.let { fieldOrder ->
                        appointments.add(
                            OrderAppointment(
                                fieldOrder.fieldOrderId,
                                fieldOrder.isAutoComplete,
                                fieldOrder.appointmentStartDate,
                                fieldOrder.workStartTime,
                                fieldOrder.workEndTime,
                                fieldOrder.scheduleRescheduleIndicator
                            )
                        )
                    }
            } else {
                // Adds only non-autocomplete field orders, once for each distinct start and end
                // pair. Two field orders that both run 9:00–11:00 give one appointment, which
                // keeps the first one's id.
                it.fieldList.forEach {
                    if (!it.isAutoComplete) {
                        if (appointments.any { appointment ->
                                appointment.startDateTime == it.workStartTime && appointment.endDateTime == it.workEndTime
                            } != true) {
                            appointments.add(
                                OrderAppointment(
                                    it.fieldOrderId,
                                    false,
                                    it.appointmentStartDate,
                                    it.workStartTime,
                                    it.workEndTime,
                                    it.scheduleRescheduleIndicator
                                )
                            )
                        }
                    }
                }
            }
            ServiceOrder(
                it.orderId, it.orderTypeDesc, it.orderTypeCode, serviceOrdersResponse.serviceAddress, it.contactPhoneNumber,
                canRescheduleOrCancel,
                isAutocomplete, orderType, appointments
            )
        } ?: listOf()
}
