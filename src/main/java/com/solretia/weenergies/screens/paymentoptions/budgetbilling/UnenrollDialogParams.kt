/*
 * Holds the texts of the unenroll confirmation dialog. phoneNumber defaults to null, and
 * getUnenrollmentDialogParams does not set it.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.view.WecPhoneNumber

data class UnenrollDialogParams(
    val title: StringResource,
    val message: StringResource,
    val negativeActionText: StringResource,
    val positiveActionText: StringResource,
    val phoneNumber: WecPhoneNumber? = null
)
