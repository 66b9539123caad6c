/*
 * Combines the final-section visibility flag and the marrying status into one Pair, flag first,
 * for use wherever a two-argument function of these types is needed.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.MarryingStatus

/** Pairs the flag with the marrying status. */
internal object NextClickPairing : (Boolean, MarryingStatus) -> Pair<Boolean, MarryingStatus> {

    override fun invoke(
        finalSectionIsVisible: Boolean,
        marryingStatus: MarryingStatus
    ): Pair<Boolean, MarryingStatus> =
        finalSectionIsVisible to marryingStatus
}
