/*
 * Holds the overview header's amount due and a due date that may be null.
 */
package com.solretia.weenergies.screens.overview

data class OverviewHeader(
    val amountDue: Double,
    val dueDate: String?
)
