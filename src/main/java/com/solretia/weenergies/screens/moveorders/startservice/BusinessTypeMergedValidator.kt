/*
 * Combines two field validities and a switch state into one flag for the whole form.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object BusinessTypeMergedValidator :
    (Boolean, Boolean, Boolean) -> Boolean by { businessNameTextFieldValid, businessTypeDescTextFieldValid, businessTypeSwitchChecked ->
        when {
            // With the switch checked, at least one field must be valid, so (false, false, true)
            // gives false.
            businessTypeSwitchChecked && (businessNameTextFieldValid || businessTypeDescTextFieldValid).not() -> {
                false
            }

            // (true, false, true) gives true; with the switch off, only the name field counts, so
            // (false, true, false) gives false.
            businessTypeSwitchChecked -> true

            else -> businessNameTextFieldValid
        }
    }
