/*
 * Pairs a ServiceAppointmentsCardState with Int values for icon, title, message and a single
 * primary button.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.ServiceAppointmentsCardState

data class UIServiceAppointmentsCard(
    val cardState: ServiceAppointmentsCardState,
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButton: Int
)
