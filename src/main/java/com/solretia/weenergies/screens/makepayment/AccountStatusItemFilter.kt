/*
 * Keeps only the account status items that belong to seven listed kinds and drops every other
 * item. Later steps therefore see only the pending arrangement, disconnection, automatic payment
 * and scheduled payment statuses.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.uimodels.AccountDisconnectedStatus
import com.solretia.weenergies.uimodels.AccountPendingDisconnectionStatus
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.uimodels.AdditionalScheduledPaymentsStatus
import com.solretia.weenergies.uimodels.AutomaticPaymentEnabledStatus
import com.solretia.weenergies.uimodels.AutomaticPaymentScheduledStatus
import com.solretia.weenergies.uimodels.PendingPayArrangementStatus
import com.solretia.weenergies.uimodels.ScheduledPaymentStatus

internal object AccountStatusItemFilter : Function1<List<AccountStatusListItem>, List<AccountStatusListItem>> {
    override fun invoke(itemList: List<AccountStatusListItem>): List<AccountStatusListItem> {
       // Input order is kept, and an empty list gives an empty list. An item that is none of these
       // seven types is removed.
       return itemList.filter {
            it is PendingPayArrangementStatus ||
                    it is AccountPendingDisconnectionStatus ||
                    it is AccountDisconnectedStatus ||
                    it is AutomaticPaymentScheduledStatus ||
                    it is AutomaticPaymentEnabledStatus ||
                    it is ScheduledPaymentStatus ||
                    it is AdditionalScheduledPaymentsStatus
        }
    }

}
