/*
 * Returns true only when the first flag is false and the other two are both true.
 */
package com.solretia.weenergies.screens.settings.account

internal object CardVisibilityCombiner : (Boolean, Boolean, Boolean) -> Boolean {

    override fun invoke(excluded: Boolean, enabled: Boolean, eligible: Boolean): Boolean {
        return !excluded && enabled && eligible
    }
}
