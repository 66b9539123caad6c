/*
 * Reports whether the name has any character; whitespace-only input such as " " passes.
 */
package com.solretia.weenergies.screens.moveorders.startservice

object NonEmptyNameCheck : (String) -> Boolean {
    override fun invoke(name: String): Boolean = name.isNotEmpty()
}
