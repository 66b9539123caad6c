/*
 * Ignores both Unit inputs and always returns Unit.
 */
package com.solretia.weenergies.screens.paymentarrangements

internal object SelectCustomPlanButtonIsEnabledFunction : (Unit, Unit) -> Unit {
    override fun invoke(first: Unit, second: Unit) = Unit
}
