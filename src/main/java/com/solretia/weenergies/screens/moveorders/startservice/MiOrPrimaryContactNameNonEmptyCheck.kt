/*
 * Reports whether the name has at least one character; a whitespace-only name such as " " counts
 * as non-empty.
 */
package com.solretia.weenergies.screens.moveorders.startservice

object MiOrPrimaryContactNameNonEmptyCheck : (String) -> Boolean {
    override fun invoke(name: String): Boolean = name.isNotEmpty()
}
