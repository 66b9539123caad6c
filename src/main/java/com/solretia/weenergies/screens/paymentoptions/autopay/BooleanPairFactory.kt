/*
 * Packs two Boolean results into a Pair, with apScheduled first and withSchedule second.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

internal object BooleanPairFactory :
    (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override fun invoke(apScheduled: Boolean, withSchedule: Boolean) =
        Pair(apScheduled, withSchedule)
}
