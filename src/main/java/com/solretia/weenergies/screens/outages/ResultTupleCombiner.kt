/*
 * Packs seven values into one Tuple7 through a seven-argument function, giving
 * ConfirmOutageSubmitter a single value to destructure.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Tuple7
import com.solretia.weenergies.models.Account

object ResultTupleCombiner : (
        Account,
        List<String>,
        Boolean,
        String,
        Boolean,
        Boolean,
        Boolean
    ) -> Tuple7<Account, List<String>, Boolean, String, Boolean, Boolean, Boolean> {
    /**
     * Argument order must match the destructuring in ConfirmOutageSubmitter; four positions are
     * Boolean, so a swap would still compile.
     */
    override fun invoke(
        acct: Account,
        tts: List<String>,
        ln: Boolean,
        orderType: String,
        reportFlag: Boolean,
        allOut: Boolean,
        someOut: Boolean
    ): Tuple7<Account, List<String>, Boolean, String, Boolean, Boolean, Boolean> =
        Tuple7(acct, tts, ln, orderType, reportFlag, allOut, someOut)
}
