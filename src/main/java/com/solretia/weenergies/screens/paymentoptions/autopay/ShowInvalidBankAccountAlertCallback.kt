/*
 * Wraps another Boolean callback and passes each clickedToEdit value straight through to it
 * unchanged.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

class ShowInvalidBankAccountAlertCallback(private val callback: (Boolean) -> Unit): (Boolean) -> Unit {
    override fun invoke(clickedToEdit: Boolean) {
        callback(clickedToEdit)
    }
}
