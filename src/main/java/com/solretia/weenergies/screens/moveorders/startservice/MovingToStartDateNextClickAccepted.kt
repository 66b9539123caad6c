/*
 * Accepts every marrying status, so the next click always goes ahead.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.models.MarryingStatus

internal object MovingToStartDateNextClickAccepted: (MarryingStatus) -> Boolean by { true }
