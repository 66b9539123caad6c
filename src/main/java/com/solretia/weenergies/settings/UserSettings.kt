/*
 * Declares a mutable settings contract covering the login choice, tokens, notification, permission
 * and onboarding flags, counters, and string sets; implementers supply the storage.
 */
package com.solretia.weenergies.settings

import com.solretia.weenergies.models.LoginMethodPreference

interface UserSettings {
    /**
     * Nullable, so callers must handle the case where no login preference has been set.
     */
    var loginPreference: LoginMethodPreference?
    var tokens: String?
    var hasPreviouslySelectedGoogleWallet: Boolean
    var scheduledUsageUpdateDays: Int
    var pushNotificationsAllowed: Boolean
    var reminderContactInfoUpdates: String
    var reminderOutageEnrollmentCampaignStore: Set<String>
    var accountsThatHidThePaymentArrangementBanner: Set<String>
    var accountsThatAccessedServiceChoice: Set<String>
    var accountsThatAccessedPaymentOptions: Set<String>
    var billNotificationLimit: Int
    var logFileIndex: Int
    var hasPushNotificationsPermissionBlocked: Boolean
    var hasCameraPermissionBlocked: Boolean
    var paymentOptionsCardStorage: Set<String>
    var bannerCardsStorage: Set<String>
    var generalNotificationsEnabled: Boolean
    var outageAlertsEnabled: Boolean
    var hasSetupNotifications: Boolean
    /**
     * CardStateStorageImpl reads and writes this through a property reference, and its replace
     * assigns a whole new set rather than mutating the old one.
     */
    var cardStateStorage: Set<String>
    var hasSkippedStormModeOnboarding: Boolean
    var hasSeenStormModeOnboarding: Boolean
    var showOutageEnrollmentCampaignAlert: Boolean
    var hasSeenNewServiceNotificationSetting: Boolean
    var hasSeenAppTourDialog: Boolean
}
