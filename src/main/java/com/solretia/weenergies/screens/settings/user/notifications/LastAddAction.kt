/*
 * Enumerates three values, SMS, VOICE and EMAIL, in that declaration order.
 */
package com.solretia.weenergies.screens.settings.user.notifications

enum class LastAddAction {
    SMS,
    VOICE,
    EMAIL,
}
