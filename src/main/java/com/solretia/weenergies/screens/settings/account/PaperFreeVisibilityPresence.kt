/*
 * Returns true for any non-null Boolean, false included; only null gives false.
 */
package com.solretia.weenergies.screens.settings.account

internal object PaperFreeVisibilityPresence : (Boolean?) -> Boolean {

    override fun invoke(it: Boolean?): Boolean {
        return it != null
    }
}
