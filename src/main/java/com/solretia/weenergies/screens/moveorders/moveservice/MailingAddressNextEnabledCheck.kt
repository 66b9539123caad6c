/*
 * Returns whether to enable: if the third flag is set, both other flags must be true; otherwise
 * the view model's addressProcessor value must be non-null.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal class MailingAddressNextEnabledCheck(
    private val viewModel: MoveServiceViewModel
) : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(it: Triple<Boolean, Boolean, Boolean>): Boolean = if (it.third) {
        it.first && it.second
    } else {
        viewModel.addressProcessor.value != null
    }
}
