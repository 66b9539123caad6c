package com.solretia.weenergies.screens.paymentoptions

/**
 * Gives the flag that indicates if the budget card can be displayed
 *
 * The display condition is that the account has the budget billing enrolled flag set **on** **and**
 * the restricted flag set **off**
 */
internal object BudgetBillingEnrolledCardFlag : (Boolean, Boolean) -> Boolean {
    /**
     * Restriction overrides enrollment: (true, true) gives false, and only (true, false) gives
     * true.
     */
    override fun invoke(enrolled: Boolean, restricted: Boolean) = enrolled && !restricted
}
