/*
 * Returns true when the id has at least one character, spaces included.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object SocialSecurityOrTaxIdNotEmpty: (String) -> Boolean {
    override fun invoke(socialSecurityOrTaxId: String): Boolean = socialSecurityOrTaxId.isNotEmpty()
}
