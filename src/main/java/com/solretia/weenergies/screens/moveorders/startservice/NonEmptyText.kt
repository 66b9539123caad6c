/*
 * Predicate that is true when the given string has any character.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object NonEmptyText :
            (String) -> Boolean by {
            it.isNotEmpty()
        }
