/*
 * Holds one service order with its type, address, contact phone, appointments, and cancel, update
 * or autocomplete flags.
 */
package com.solretia.weenergies.models

data class ServiceOrder(val orderId: Int, val name: String, val orderTypeCode : String, val serviceAddress: String, val contactPhoneNumber: String, val canCancelOrUpdate : Boolean, val isAutocomplete : Boolean, val orderType: OrderType, val appointmentList: List<OrderAppointment>)
