/*
 * Decides whether the Next button on the mailing address step is enabled.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

class MailingAddressNextEnabled(private val viewModel: StopServiceViewModel) :
    (Triple<Boolean, Boolean, Boolean>) -> Boolean by { triple: Triple<Boolean, Boolean, Boolean> ->
        val (street2Valid, applyValid, poBoxChecked) = triple
        /**
         * When poBoxChecked is true, both other flags must be true; otherwise an address must
         * already be set on addressProcessor.
         */
        if (poBoxChecked) {
            street2Valid && applyValid
        } else {
            viewModel.addressProcessor.value != null
        }
    }
