/*
 * True for any non-empty string; a single space counts as non-empty.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

internal val ReviewPhoneNotEmpty: (String) -> Boolean = {
    it.isNotEmpty()
}
