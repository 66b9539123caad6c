/*
 * Groups the primary and secondary green and warning texts for an autopay confirmation, with
 * showScheduleButton defaulting to false.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.StringResource

data class AutopayConfirmationParams(
    val primaryGreen: StringResource,
    val secondaryGreen: StringResource,
    val primaryWarning: StringResource,
    val secondaryWarning: StringResource,
    val showScheduleButton: Boolean = false
)
