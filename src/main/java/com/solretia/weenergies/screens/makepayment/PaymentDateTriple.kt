/*
 * Groups a date, a selected payment date and the legal review checkbox state into one Triple,
 * keeping the argument order.
 */
package com.solretia.weenergies.screens.makepayment

import org.threeten.bp.LocalDate

object PaymentDateTriple : (
    LocalDate?,
    PaymentDate?,
    Boolean
) -> Triple<LocalDate?, PaymentDate?, Boolean> {
    override fun invoke(
        pamDate: LocalDate?,
        date: PaymentDate?,
        isLegalReviewDateChecked: Boolean
    ): Triple<LocalDate?, PaymentDate?, Boolean> =
        Triple(pamDate, date, isLegalReviewDateChecked)
}
