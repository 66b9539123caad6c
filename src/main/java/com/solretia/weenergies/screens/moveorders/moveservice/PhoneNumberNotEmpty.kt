/*
 * Returns true for any string with at least one character, including whitespace-only strings.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal object PhoneNumberNotEmpty : (String) -> Boolean {
	override fun invoke(str: String): Boolean = str.isEmpty().not()
}
