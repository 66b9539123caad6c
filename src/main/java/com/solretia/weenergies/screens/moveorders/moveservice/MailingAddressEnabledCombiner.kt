/*
 * Inverts the two edited flags and passes the PO box flag through, so (true, false, true) becomes
 * (false, true, true).
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal object MailingAddressEnabledCombiner : (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(
        line1IsEdited: Boolean,
        cityIsEdited: Boolean,
        poBoxEnabled: Boolean
    ): Triple<Boolean, Boolean, Boolean> = Triple(!line1IsEdited, !cityIsEdited, poBoxEnabled)
}
