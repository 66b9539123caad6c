/*
 * Persists the UserSettings values in the app's default SharedPreferences, with one key per
 * property. Each getter reads its key and falls back to a default when nothing is stored. Each
 * setter opens an editor, writes that one value and calls apply(), which updates the in-memory
 * copy at once and writes to disk in the background. getInstance hands out a single cached
 * instance from the companion object. The constants at the bottom are the stored key names that
 * every property relies on.
 */
package com.solretia.weenergies.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.solretia.weenergies.models.LoginMethodPreference

/**
 * The constructor is private, so instances come only from getInstance in the companion object.
 */
class SharedPreferencesManager private constructor(context: Context) : UserSettings {

    /**
     * Every property reads and writes this one store, so two properties that share a key would
     * overwrite each other.
     */
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns -1 when the key has never been written, so callers must treat -1 as "not set" rather
     * than as a real limit.
     */
    override var billNotificationLimit: Int
        get() = preferences.getInt(KEY_BILL_NOTIFICATION_LIMIT, -1)
        set(value) = preferences.edit().putInt(KEY_BILL_NOTIFICATION_LIMIT, value).apply()

    /**
     * Uses the same -1 fallback as billNotificationLimit when no value has been stored.
     */
    override var scheduledUsageUpdateDays: Int
        get() = preferences.getInt(SCHEDULED_USAGE_UPDATE_DAYS, -1)
        set(value) = preferences.edit().putInt(SCHEDULED_USAGE_UPDATE_DAYS, value).apply()

    /**
     * The notification flags read false until something writes true, so a fresh install starts
     * with everything off.
     */
    override var pushNotificationsAllowed: Boolean
        get() = preferences.getBoolean(KEY_PUSH_NOTIFICATIONS_ALLOWED, false)
        set(value) = preferences.edit().putBoolean(KEY_PUSH_NOTIFICATIONS_ALLOWED, value).apply()

    override var generalNotificationsEnabled: Boolean
        get() = preferences.getBoolean(KEY_GENERAL_NOTIFICATIONS_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_GENERAL_NOTIFICATIONS_ENABLED, value).apply()

    override var outageAlertsEnabled: Boolean
        get() = preferences.getBoolean(KEY_OUTAGE_ALERTS_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_OUTAGE_ALERTS_ENABLED, value).apply()

    override var hasSetupNotifications: Boolean
        get() = preferences.getBoolean(KEY_HAS_SETUP_NOTIFICATIONS, false)
        set(value) = preferences.edit().putBoolean(KEY_HAS_SETUP_NOTIFICATIONS, value).apply()

    override var hasSkippedStormModeOnboarding: Boolean
        get() = preferences.getBoolean(KEY_HAS_SKIPPED_STORM_MODE_ONBOARDING, false)
        set(value) = preferences.edit()
            .putBoolean(KEY_HAS_SKIPPED_STORM_MODE_ONBOARDING, value).apply()

    /**
     * The stored key is "setup_app_tour", not a name derived from the property, so look up the key
     * constant before renaming anything.
     */
    override var hasSeenAppTourDialog: Boolean
        get() = preferences.getBoolean(KEY_HAS_APP_TOUR, false)
        set(value) = preferences.edit().putBoolean(KEY_HAS_APP_TOUR, value).apply()

    /**
     * The getter falls back to "2000-01-01" when unset, and the !! relies on that non-null
     * default.
     */
    override var reminderContactInfoUpdates: String
        get() = preferences.getString(KEY_REMINDER_CONTACT_INFO_UPDATE, "2000-01-01")!!
        set(value) = preferences.edit().putString(KEY_REMINDER_CONTACT_INFO_UPDATE, value).apply()

    /**
     * This is a separate key from hasSkippedStormModeOnboarding, so seeing the onboarding and
     * skipping it are tracked independently.
     */
    override var hasSeenStormModeOnboarding: Boolean
        get() = preferences.getBoolean(KEY_HAS_SEEN_STORM_MODE, false)
        set(value) = preferences.edit().putBoolean(KEY_HAS_SEEN_STORM_MODE, value).apply()

    /**
     * Android's getStringSet may return the stored set itself, which must not be mutated. To add
     * an entry, assign a new set, e.g. accountsThatAccessedPaymentOptions =
     * accountsThatAccessedPaymentOptions + id.
     */
    override var accountsThatAccessedPaymentOptions: Set<String>
        get() = preferences.getStringSet(KEY_HAS_SEEN_PAYMENT_OPTIONS, emptySet())!!
        set(value) = preferences.edit().putStringSet(KEY_HAS_SEEN_PAYMENT_OPTIONS, value).apply()

    /**
     * Nullable: the getter returns null when nothing is stored, and writing null through putString
     * removes the key.
     */
    override var tokens: String?
        get() = preferences.getString(KEY_TOKENS, null)
        set(value) = preferences.edit().putString(KEY_TOKENS, value).apply()

    /**
     * Returns -1 until an index is first written.
     */
    override var logFileIndex: Int
        get() = preferences.getInt(KEY_LOG_FILE_INDEX, -1)
        set(value) = preferences.edit().putInt(KEY_LOG_FILE_INDEX, value).apply()

    /**
     * The card, banner and payment-option sets below follow the same rule as the other string
     * sets: replace the whole set instead of mutating the returned one.
     */
    override var cardStateStorage: Set<String>
        get() = preferences.getStringSet(KEY_CARD_STATES, emptySet())!!
        set(value) = preferences.edit().putStringSet(KEY_CARD_STATES, value).apply()

    override var bannerCardsStorage: Set<String>
        get() = preferences.getStringSet(KEY_BANNER_CARDS, emptySet())!!
        set(value) = preferences.edit().putStringSet(KEY_BANNER_CARDS, value).apply()

    override var paymentOptionsCardStorage: Set<String>
        get() = preferences.getStringSet(KEY_PAYMENT_OPTION_CARDS, emptySet())!!
        set(value) = preferences.edit().putStringSet(KEY_PAYMENT_OPTION_CARDS, value).apply()

    override var hasPreviouslySelectedGoogleWallet: Boolean
        get() = preferences.getBoolean(KEY_HAS_GOOGLE_WALLET_PAYMENT_METHOD, false)
        set(value) = preferences.edit().putBoolean(KEY_HAS_GOOGLE_WALLET_PAYMENT_METHOD, value)
            .apply()
    override var accountsThatAccessedServiceChoice: Set<String>
        get() = preferences.getStringSet(KEY_HAS_SEEN_SERVICE_CHOICE, emptySet())!!
        set(value) = preferences.edit().putStringSet(KEY_HAS_SEEN_SERVICE_CHOICE, value).apply()

    /**
     * The getter never yields null. It builds a LoginMethodPreference from the stored string, or
     * from "" when nothing is stored. The setter stores value.name, or "" for null, so assigning
     * null reads back as LoginMethodPreference("").
     */
    override var loginPreference: LoginMethodPreference?
        get() = LoginMethodPreference(preferences.getString(KEY_LOGIN_PREFERENCE, ""))
        set(value) = preferences.edit().putString(KEY_LOGIN_PREFERENCE, value?.name ?: "").apply()

    override var hasCameraPermissionBlocked: Boolean
        get() = preferences.getBoolean(KEY_CAMERA_PERMISSION_BLOCKED, false)
        set(value) = preferences.edit().putBoolean(KEY_CAMERA_PERMISSION_BLOCKED, value).apply()

    override var hasPushNotificationsPermissionBlocked: Boolean
        get() = preferences.getBoolean(KEY_PUSH_PERMISSION_BLOCKED, false)
        set(value) = preferences.edit().putBoolean(KEY_PUSH_PERMISSION_BLOCKED, value).apply()

    override var reminderOutageEnrollmentCampaignStore: Set<String>
        get() = preferences.getStringSet(KEY_REMINDER_OUTAGE_ENROLLMENT_CAMPAIGN, emptySet())!!
        set(value) = preferences.edit().putStringSet(KEY_REMINDER_OUTAGE_ENROLLMENT_CAMPAIGN, value)
            .apply()

    /**
     * Unlike the other flags, this one defaults to true, so the alert counts as enabled until
     * something writes false.
     */
    override var showOutageEnrollmentCampaignAlert: Boolean
        get() = preferences.getBoolean(KEY_SHOW_ALERT_OUTAGE_ENROLLMENT_CAMPAIGN, true)
        set(value) = preferences.edit()
            .putBoolean(KEY_SHOW_ALERT_OUTAGE_ENROLLMENT_CAMPAIGN, value).apply()

    /**
     * Holds one entry per account that hid the banner, and is read and replaced as a whole set
     * like the other string-set properties.
     */
    override var accountsThatHidThePaymentArrangementBanner: Set<String>
        get() = preferences.getStringSet(KEY_HAS_HIDDEN_PAYMENT_ARRANGEMENT_BANNER, emptySet())!!
        set(value) = preferences.edit()
            .putStringSet(KEY_HAS_HIDDEN_PAYMENT_ARRANGEMENT_BANNER, value).apply()

    override var hasSeenNewServiceNotificationSetting: Boolean
        get() = preferences.getBoolean(KEY_HAS_SEEN_NEW_SERVICE_NOTIFICATION, false)
        set(value) = preferences.edit()
            .putBoolean(KEY_HAS_SEEN_NEW_SERVICE_NOTIFICATION, value).apply()

    companion object {
        // Holds the first instance created. Nothing in this class resets it.
        private var instance: UserSettings? = null

        // Only the first caller's context is used to open the preferences. Later calls return the
        // cached instance and ignore their context argument.
        fun getInstance(context: Context) = instance ?: SharedPreferencesManager(context)
            .also { instance = it }

        // These strings are the keys under which values are already saved on devices. Changing one
        // leaves the old value unreachable and makes its property fall back to its default.
        private const val KEY_BILL_NOTIFICATION_LIMIT = "bill_notification_limit"
        private const val SCHEDULED_USAGE_UPDATE_DAYS = "scheduled_usage_update_days"
        private const val KEY_PUSH_NOTIFICATIONS_ALLOWED = "push_notifications_allowed"
        private const val KEY_GENERAL_NOTIFICATIONS_ENABLED = "general_notifications_enabled"
        private const val KEY_OUTAGE_ALERTS_ENABLED = "outage_alerts_enabled"
        private const val KEY_HAS_SETUP_NOTIFICATIONS = "has_setup_notifications"
        private const val KEY_HAS_SKIPPED_STORM_MODE_ONBOARDING =
            "has_skipped_storm_mode_onboarding"
        private const val KEY_HAS_APP_TOUR = "setup_app_tour"
        private const val KEY_HAS_SEEN_STORM_MODE = "storm_mode_onboarding"
        private const val KEY_HAS_SEEN_PAYMENT_OPTIONS = "has_seen_payment_options"
        private const val KEY_LOG_FILE_INDEX = "log_file_index"
        private const val KEY_TOKENS = "tokens"
        private const val KEY_CARD_STATES = "done_contextual_cards"
        private const val KEY_BANNER_CARDS = "done_banner_cards"
        private const val KEY_PAYMENT_OPTION_CARDS = "done_payment_option_cards"
        private const val KEY_HAS_GOOGLE_WALLET_PAYMENT_METHOD = "has_google_wallet_payment_method"
        private const val KEY_HAS_SEEN_SERVICE_CHOICE = "has_seen_service_choice"
        private const val KEY_LOGIN_PREFERENCE = "login_preference"
        private const val KEY_CAMERA_PERMISSION_BLOCKED = "has_camera_permission_blocked"
        private const val KEY_HAS_SEEN_NEW_SERVICE_NOTIFICATION =
            "has_seen_new_service_notification"
        private const val KEY_PUSH_PERMISSION_BLOCKED = "has_push_permission_blocked"
        // Both outage-enrollment keys must stay exactly as written, because stored values are
        // found only by these exact strings.
        private const val KEY_REMINDER_OUTAGE_ENROLLMENT_CAMPAIGN =
            "reminder_outage_enrollmen_campaign"
        private const val KEY_SHOW_ALERT_OUTAGE_ENROLLMENT_CAMPAIGN =
            "show_reminder_outage_enrollmen_campaign"
        private const val KEY_REMINDER_CONTACT_INFO_UPDATE =
            "reminder_contact_info_updates"
        private const val KEY_HAS_HIDDEN_PAYMENT_ARRANGEMENT_BANNER =
            "has_hidden_payment_arrangement_banner"
    }
}
