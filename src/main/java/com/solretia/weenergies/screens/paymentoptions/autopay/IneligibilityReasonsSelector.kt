/*
 * Pulls the autopay ineligibility messages out of a status.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.DisplayMessage

internal object IneligibilityReasonsSelector : (AutopayStatus?) -> List<DisplayMessage> {
    override fun invoke(it: AutopayStatus?): List<DisplayMessage> {
        // A null status, content or reason list each yield an empty list, so callers never receive
        // null.
        return it?.content?.ineligibilityReasons ?: listOf()
    }
}
