/*
 * True for any name of at least one character, blanks included.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object NameOrLegalBusinessNameNotEmpty : (String) -> Boolean by { name -> name.isNotEmpty() }
