/*
 * Returns true only for YES; any other value gives false.
 */
package com.solretia.weenergies.screens.outages

object CheckBreakersYesCheck : (CheckBreakersFusesInputType) -> Boolean {
    override fun invoke(checked: CheckBreakersFusesInputType): Boolean = checked == CheckBreakersFusesInputType.YES
}
