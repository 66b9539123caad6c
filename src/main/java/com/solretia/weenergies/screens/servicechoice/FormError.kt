package com.solretia.weenergies.screens.servicechoice

/**
 * Possible form validation errors
 */
sealed class FormError {
    /**
     * Sealed, so a when over FormError needs only these two object branches.
     */
    object EmailError : FormError()
    object PhoneNumberError : FormError()
}
