/*
 * Gives true when the terms text has any character, whitespace included.
 */
package com.solretia.weenergies.screens.paymentarrangements

internal object AppealTermsNotEmpty :
    (String) -> Boolean by { terms: String -> terms.isNotEmpty() }
