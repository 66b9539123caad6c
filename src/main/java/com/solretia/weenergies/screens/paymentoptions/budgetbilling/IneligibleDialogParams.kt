/*
 * Holds the four texts the ineligible dialog shows: title, bulleted reasons and two action labels.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.utils.StringResource

data class IneligibleDialogParams(
    val title: StringResource,
    val message: StringResource,
    val negativeActionText: StringResource,
    val positiveActionText: StringResource
)
