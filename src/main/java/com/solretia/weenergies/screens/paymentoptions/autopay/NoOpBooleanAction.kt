/*
 * Boolean callback that ignores its argument, usable wherever a (Boolean) -> Unit is required.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

object NoOpBooleanAction: (Boolean) -> Unit {
    override fun invoke(clickedToEdit: Boolean) { }
}
