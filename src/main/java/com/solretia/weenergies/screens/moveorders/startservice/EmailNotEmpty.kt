/*
 * True when the string has at least one character, and whitespace counts.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object EmailNotEmpty : (String) -> Boolean by {
    it.isNotEmpty()
}
