/*
 * Ignores its Unit argument and always answers false.
 */
package com.solretia.weenergies.screens.settings.account

import kotlin.Unit

internal object AlwaysFalse : (Unit) -> Boolean {

    override fun invoke(it: Unit): Boolean {
        return false
    }
}
