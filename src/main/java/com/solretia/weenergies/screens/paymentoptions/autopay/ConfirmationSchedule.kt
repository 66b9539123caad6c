/*
 * Banner and body text for the confirmation, as confirmationScheduledContent builds them.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.StringResource

data class ConfirmationSchedule(
    val bannerScreen: StringResource,
    val contentScreen: StringResource
)
