/*
 * Decides whether the mailing address Next button is enabled from a flag Triple and the view
 * model's mailingAddressProcessor value.
 */
package com.solretia.weenergies.screens.moveorders.startservice

class MailingAddressNextButtonEnabledEvaluator(private val model: StartServiceViewModel) :
    (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(combined: Triple<Boolean, Boolean, Boolean>): Boolean {
        val (isAddressZipCodeValid, checkUnitNumber, mailingAddressPOBoxChecked) = combined
        // With the third flag true, both of the first two flags must be true. With it false, the
        // Triple is ignored and only a non-null processor value enables the button.
        return when (mailingAddressPOBoxChecked) {
            true -> isAddressZipCodeValid && checkUnitNumber
            false -> model.mailingAddressProcessor.value != null
        }
    }
}
