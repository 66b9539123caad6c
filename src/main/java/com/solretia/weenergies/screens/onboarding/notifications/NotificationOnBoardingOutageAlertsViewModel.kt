/*
 * Saves the user's outage-alert choice and either goes on to the notification permission check or
 * ends the request.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.settings.UserSettings

class NotificationOnBoardingOutageAlertsViewModel(private val settings: UserSettings) :
    BaseNotificationPermissionViewModel<NotificationOnBoardingOutageAlertsViewModel>(settings) {

    /**
     * The setting is written before branching, so it is kept either way; declining emits a success
     * model carrying false.
     */
    fun setOutageAlerts(enabled: Boolean) {
        settings.outageAlertsEnabled = enabled
        if (enabled){
            checkNotificationSettings()
        } else {
            permissionNavigator.notificationRequestComplete.onNext(getUiModelSuccess(false))
        }
    }
}
