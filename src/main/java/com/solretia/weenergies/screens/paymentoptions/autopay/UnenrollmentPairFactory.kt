/*
 * Pairs an account key with the can-cancel flag, in the Pair shape that UnenrollAndFetchSingle
 * destructures.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

internal object UnenrollmentPairFactory :
    (String, Boolean) -> Pair<String, Boolean> {
    override fun invoke(value: String, canCancelScheduledAutopay: Boolean) =
        Pair(value, canCancelScheduledAutopay)
}
