/*
 * Negates the flag passed in, so true becomes false and false becomes true.
 */
package com.solretia.weenergies.screens.paymentarrangements

internal object OnRemainingRowNegate :
    (Boolean) -> Boolean by { it: Boolean -> !it }
