package com.solretia.weenergies.screens.paymentoptions

/**
 * Gives the flag that indicates if the autopay enrolled card can be displayed
 *
 * The display condition is that the account has the auto pay enrolled flag set **on** **and** the
 * restricted flag set **off**
 */
internal object AutopayEnrolledCardFlag : (Boolean, Boolean) -> Boolean {
    /**
     * Restriction overrides enrollment: (true, true) gives false, and only (true, false) gives
     * true.
     */
    override fun invoke(
        enrolled: Boolean,
        restricted: Boolean
    ) = enrolled && !restricted
}
