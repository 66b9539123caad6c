/*
 * Pairs an adjustment category and amount with a date carrying no time or zone.
 */
package com.solretia.weenergies.models

import org.threeten.bp.LocalDate

data class BalanceAdjustment(val type: BalanceAdjustmentType, val amount: Double, val date: LocalDate)
