/*
 * The @JsonPath string names the nested path in a service order dates response where the time slot
 * list sits; the list is nullable.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class ServiceDates(
    @JsonPath(value = "GetServiceOrderDatesResponse/GetServiceOrderDatesResult/ServiceOrderDateList/GetServiceOrderDatesOutput.ServiceOrderDateDTO/TimeSlotList/GetServiceOrderDatesOutput.ServiceOrderDateDTO.TimeSlotDTO")
    val timeSlots: List<TimeSlots>?
)
