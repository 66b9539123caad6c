/*
 * Discards a Boolean and returns Unit, so a value can be erased while its wrapper is kept.
 */
package com.solretia.weenergies.screens.onboarding

internal object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) = Unit
}
