package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import androidx.annotation.VisibleForTesting

private const val INELIGIBILITY_REASON_PREFIX = "\u2022 "

/**
 * Joining reasons A and B gives "A<br><br>• B", so the first reason needs its own prefix.
 */
private const val INELIGIBILITY_REASON_SEPARATOR = "<br><br>$INELIGIBILITY_REASON_PREFIX"

@VisibleForTesting
internal const val MAX_BB_INELIGIBILITY_REASONS = 3
