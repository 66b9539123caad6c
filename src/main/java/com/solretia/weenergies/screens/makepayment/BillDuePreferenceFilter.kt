/*
 * Picks the first preference whose notification type is bill due. It returns None when the list is
 * empty or has no such entry, and later duplicates are ignored.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Option
import arrow.core.extensions.list.foldable.firstOrNone
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

internal object BillDuePreferenceFilter : Function1<List<AccountPreference>, Option<AccountPreference>> {
    override fun invoke(preferenceList: List<AccountPreference>): Option<AccountPreference> {
        return preferenceList
            .filter { it.type == NotificationType.BILL_DUE }
            .firstOrNone()
    }

}
