/*
 * Holds the header data: billing period text, its accessibility description, the due date and the
 * total owed.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class BillHeader(
    val billingPeriod: StringResource,
    val billingPeriodContentDescription: StringResource,
    val dueDate: String,
    val total: BillAmountDue
)
