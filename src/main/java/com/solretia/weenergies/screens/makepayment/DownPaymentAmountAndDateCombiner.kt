/*
 * Pairs an amount with an optional date in that order and leaves a null date as null.
 */
package com.solretia.weenergies.screens.makepayment

import org.threeten.bp.LocalDate

internal object DownPaymentAmountAndDateCombiner : (Double, LocalDate?) -> Pair<Double, LocalDate?> {
    override fun invoke(amount: Double, date: LocalDate?) = amount to date
}
