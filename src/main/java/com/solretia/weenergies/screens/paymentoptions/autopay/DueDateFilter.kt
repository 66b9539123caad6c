/*
 * Passes a date only when it is present and on or after the view model's today, so day 10 passes
 * when today is day 10.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import org.threeten.bp.LocalDate

internal class DueDateFilter(private val viewModel: AutopayEnrollmentViewModel) : (LocalDate?) -> Boolean {
    override fun invoke(date: LocalDate?) =
        date != null && date >= viewModel.today
}
