/*
 * True for any phone number of at least one character; format unchecked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object PhoneNumberNotEmpty : (String) -> Boolean by { number -> number.isNotEmpty() }
