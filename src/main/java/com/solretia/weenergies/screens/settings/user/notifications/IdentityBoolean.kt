/*
 * Returns the given Boolean unchanged, as an identity mapper.
 */
package com.solretia.weenergies.screens.settings.user.notifications

object IdentityBoolean : (Boolean) -> Boolean {
    override fun invoke(param: Boolean): Boolean = param
}
