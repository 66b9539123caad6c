/*
 * Combines a flag and a marrying status into one Pair, unchanged, so both travel together as one
 * value.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.MarryingStatus

object NextClickLocationPairing : (Boolean, MarryingStatus) -> Pair<Boolean, MarryingStatus> {
    override fun invoke(flag: Boolean, marryingStatus: MarryingStatus) = Pair(flag, marryingStatus)
}
