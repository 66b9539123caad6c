package com.solretia.weenergies.screens.makepayment

/**
 * Widened to Double, 0.50F stays exact, but 0.01F becomes slightly below 0.01.
 */
const val MIN_AMOUNT_CHARGE_CREDIT = 0.50F
const val MIN_AMOUNT_CHARGE_BANK = 0.01F
