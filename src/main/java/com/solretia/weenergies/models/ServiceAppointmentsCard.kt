/*
 * Single service-appointments card, the only kind ServiceAppointmentsCardState accepts.
 */
package com.solretia.weenergies.models

object ServiceAppointmentsCard : ServiceAppointments("")
