/*
 * Holds a visibility flag plus name, tax ID and account text, each with an error flag.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

interface AccountInfoDecorator {
    val isVisible: Boolean

    var name: String
    var nameError: Boolean

    var taxId: String
    var taxIdError: Boolean

    var account: String
    var accountError: Boolean
}
