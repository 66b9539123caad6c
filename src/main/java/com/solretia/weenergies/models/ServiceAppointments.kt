/*
 * Sealed base for service-appointment overview cards, each supplying its own analytics key.
 */
package com.solretia.weenergies.models

sealed class ServiceAppointments(override val analyticsKey: String) : OverviewCard()
