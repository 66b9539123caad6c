/*
 * Exposes feature flags, messages and banner cards from Firebase Remote Config through
 * RemoteConfigService. The constructor registers in-app defaults. refreshConfig and fetchConfig
 * then fetch, hand a successful fetch and the emitter to FetchActivateHandler, and report a failed
 * fetch as a Left rather than as an error signal. Every getter reads the current value from
 * FirebaseRemoteConfig by its key; the two JSON values are parsed with Gson and have fallbacks for
 * bad input.
 */
package com.solretia.weenergies.service.impl

import arrow.core.Either
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.models.OutageHtml
import com.solretia.weenergies.service.RemoteConfigService
import io.reactivex.Single
import timber.log.Timber

/**
 * Remote Config parameter keys. Each one must match the parameter name on the Remote Config
 * server, and each has an entry in DEFAULTS.
 */
private const val KEY_STRIPE_PAYMENT_ENABLED = "stripe_payment_enabled"
private const val KEY_BANK_ACCOUNT_PAYMENT_ENABLED = "bank_account_payment_enabled"
private const val KEY_PAPER_FREE_AUTO_ENROLL_ENABLED = "paper_free_auto_enroll_enabled"
private const val KEY_AUTOPAY_ENABLED = "autopay_enabled"
private const val KEY_BUDGET_BILLING_ENABLED = "budget_billing_enabled"
private const val KEY_MOVE_SERVICE_ENABLED = "move_service_enabled"
private const val KEY_MOVE_SERVICE_DISABLED_TEXT = "move_service_disabled_text"
private const val KEY_STOP_SERVICE_ENABLED = "stop_service_enabled"
private const val KEY_STOP_SERVICE_DISABLED_TEXT = "stop_service_disabled_text"
private const val KEY_START_SERVICE_ENABLED = "start_service_enabled"
private const val KEY_START_SERVICE_DISABLED_TEXT = "start_service_disabled_text"
private const val KEY_SERVICE_CHOICE_ENABLED = "service_choice_enabled"
/**
 * The sense is inverted: true turns hazard reporting off, and the default false leaves it on. The
 * same holds for the outage key below.
 */
private const val KEY_DISABLE_HAZARD_REPORTING = "disable_hazard_reporting"
private const val KEY_DISABLE_OUTAGE_REPORTING = "disable_outage_reporting"
private const val KEY_DISABLE_OUTAGE_REPORTING_MESSAGE = "disable_outage_reporting_message"
private const val KEY_STORM_MODE_ENABLED = "storm_mode_enabled"
private const val KEY_STORM_MODE_OUTAGES_ONLY_ENABLED = "storm_mode_outages_only_enabled"
private const val KEY_PAY_ARRANGEMENT_FIXED_PLUS_CURRENT_MESSAGE = "pay_arrangement_fixed_plus_current_message"
private const val KEY_PAY_ARRANGEMENT_FIXED_MESSAGE = "pay_arrangement_fixed_message"
private const val KEY_PAY_ARRANGEMENTS_ENABLED = "pay_arrangements_enabled"
private const val KEY_BANK_ACCOUNT_PAYMENT_MESSAGE = "bank_account_payment_message"
private const val KEY_STRIPE_PAYMENT_MESSAGE = "stripe_payment_message"
/**
 * The intro properties drop the storm_mode_ prefix that these key strings carry.
 */
private const val KEY_OUTAGE_ONLY_ELECTRIC_INTRO = "storm_mode_outage_only_electric_intro"
private const val KEY_OUTAGE_ONLY_GAS_INTRO = "storm_mode_outage_only_gas_intro"
private const val KEY_OUTAGE_AND_PAYMENT_ELECTRIC_INTRO = "storm_mode_outage_and_payment_electric_intro"
private const val KEY_OUTAGE_AND_PAYMENT_GAS_INTRO = "storm_mode_outage_and_payment_gas_intro"
private const val KEY_OUTAGE_AND_PAYMENT_GAS_OP_CO_INTRO = "storm_mode_outage_and_payment_gas_opco_intro"
private const val KEY_BANNER_CARDS = "banner_cards"
private const val KEY_ADVANCED_OUTAGES_ENABLED = "advanced_outages_enabled"

/**
 * In-app values, used until a fetch brings others. The storm-mode intros stay empty so the
 * screens show their own texts.
 */
private val DEFAULTS: Map<String, Any> = mapOf(
    KEY_STRIPE_PAYMENT_ENABLED to true,
    KEY_BANK_ACCOUNT_PAYMENT_ENABLED to true,
    KEY_PAPER_FREE_AUTO_ENROLL_ENABLED to true,
    KEY_AUTOPAY_ENABLED to true,
    KEY_BUDGET_BILLING_ENABLED to true,
    KEY_MOVE_SERVICE_ENABLED to true,
    KEY_MOVE_SERVICE_DISABLED_TEXT to "Moving service is not available in the app right now. Please call us to move your service.",
    KEY_STOP_SERVICE_ENABLED to true,
    KEY_STOP_SERVICE_DISABLED_TEXT to "Stopping service is not available in the app right now. Please call us to stop your service.",
    KEY_START_SERVICE_ENABLED to true,
    KEY_START_SERVICE_DISABLED_TEXT to "Starting service is not available in the app right now. Please call us to start your service.",
    KEY_SERVICE_CHOICE_ENABLED to true,
    KEY_DISABLE_HAZARD_REPORTING to false,
    KEY_DISABLE_OUTAGE_REPORTING to false,
    KEY_DISABLE_OUTAGE_REPORTING_MESSAGE to "{\"text\":\"Outage reporting is not available in the app right now.\"}",
    KEY_STORM_MODE_ENABLED to false,
    KEY_STORM_MODE_OUTAGES_ONLY_ENABLED to false,
    KEY_PAY_ARRANGEMENT_FIXED_PLUS_CURRENT_MESSAGE to "You are on a payment arrangement. Please pay your installment plus your current charges by the due date.",
    KEY_PAY_ARRANGEMENT_FIXED_MESSAGE to "You are on a payment arrangement. Please pay your installment by the due date.",
    KEY_PAY_ARRANGEMENTS_ENABLED to true,
    KEY_BANK_ACCOUNT_PAYMENT_MESSAGE to "Bank account payments are not available right now. Please try again later.",
    KEY_STRIPE_PAYMENT_MESSAGE to "Card payments are not available right now. Please try again later.",
    KEY_OUTAGE_ONLY_ELECTRIC_INTRO to "",
    KEY_OUTAGE_ONLY_GAS_INTRO to "",
    KEY_OUTAGE_AND_PAYMENT_ELECTRIC_INTRO to "",
    KEY_OUTAGE_AND_PAYMENT_GAS_INTRO to "",
    KEY_OUTAGE_AND_PAYMENT_GAS_OP_CO_INTRO to "",
    KEY_BANNER_CARDS to "[]",
    KEY_ADVANCED_OUTAGES_ENABLED to true
)

/**
 * RemoteConfigService over Firebase Remote Config: flags and texts are read on each access, so an
 * activated fetch shows at once.
 */
class FirebaseRemoteConfigService(internal val remoteConfig: FirebaseRemoteConfig) : RemoteConfigService {

    // One Gson instance serves both JSON getters; Gson can be shared between threads.
    private val gson = Gson()

    init {
        // Registers DEFAULTS each time a service is built. These values answer any key that has no
        // fetched and activated value.
        remoteConfig.setDefaultsAsync(DEFAULTS)
    }

    /**
     * Fetches ignoring the cache interval, then activates.
     */
    override fun refreshConfig(): Single<Either<DataError, Unit>> =
        fetchAndActivate(0L).doOnSuccess(RefreshConfigResultLogger)

    // Passes the caller's minimum interval in seconds, so a recent fetch is reused:
    // fetchConfig(3600) does not contact the server if the last fetch is less than an hour old.
    // refreshConfig passes 0 instead. Each logs its result with its own logger.
    override fun fetchConfig(interval: Long): Single<Either<DataError, Unit>> =
        fetchAndActivate(interval).doOnSuccess(FetchConfigResultLogger)

    // The failure listener never calls onError: a failed fetch becomes a Left DataError on the
    // success channel, so subscribers handle both outcomes in the emitted item.
    private fun fetchAndActivate(interval: Long): Single<Either<DataError, Unit>> =
        Single.create { emitter ->
            remoteConfig.fetch(interval)
                .addOnSuccessListener(FetchActivateHandler(this, emitter))
                .addOnFailureListener {
                    Timber.w(it, "Unable to fetch FRC variables.")
                    emitter.onSuccess(DataError.Exception(it).dataModelError)
                }
        }

    // Each getter reads live, so two reads can differ once a new fetch has been activated.
    override val isStripePaymentEnabled: Boolean get() = remoteConfig.getBoolean(KEY_STRIPE_PAYMENT_ENABLED)

    override val isBankAccountPaymentEnabled: Boolean get() = remoteConfig.getBoolean(KEY_BANK_ACCOUNT_PAYMENT_ENABLED)

    override val isPaperFreeAutoEnrollEnabled: Boolean get() = remoteConfig.getBoolean(KEY_PAPER_FREE_AUTO_ENROLL_ENABLED)

    override val isAutopayEnabled: Boolean get() = remoteConfig.getBoolean(KEY_AUTOPAY_ENABLED)

    override val isBudgetBillingEnabled: Boolean get() = remoteConfig.getBoolean(KEY_BUDGET_BILLING_ENABLED)

    override val isMoveServiceEnabled: Boolean get() = remoteConfig.getBoolean(KEY_MOVE_SERVICE_ENABLED)

    override val moveServiceDisabledText: String get() = remoteConfig.getString(KEY_MOVE_SERVICE_DISABLED_TEXT)

    override val isStopServiceEnabled: Boolean get() = remoteConfig.getBoolean(KEY_STOP_SERVICE_ENABLED)

    override val stopServiceDisabledText: String get() = remoteConfig.getString(KEY_STOP_SERVICE_DISABLED_TEXT)

    override val isStartServiceEnabled: Boolean get() = remoteConfig.getBoolean(KEY_START_SERVICE_ENABLED)

    override val startServiceDisabledText: String get() = remoteConfig.getString(KEY_START_SERVICE_DISABLED_TEXT)

    override val isServiceChoiceEnabled: Boolean get() = remoteConfig.getBoolean(KEY_SERVICE_CHOICE_ENABLED)

    override val isDisableHazardReportingEnabled: Boolean get() = remoteConfig.getBoolean(KEY_DISABLE_HAZARD_REPORTING)

    override val isDisableOutageReportingEnabled: Boolean get() = remoteConfig.getBoolean(KEY_DISABLE_OUTAGE_REPORTING)

    /**
     * A value that is not valid JSON falls back to the in-app message.
     */
    override val disableOutageReportingMessage: OutageHtml
        get() = try {
            // Parsed again on every read. Malformed JSON raises a JsonParseException and sends the
            // read to the fallback below.
            gson.fromJson(remoteConfig.getString(KEY_DISABLE_OUTAGE_REPORTING_MESSAGE), OutageHtmlTypeToken().type)
        } catch (e: JsonParseException) {
            Timber.w(e, "Invalid FRC outage reporting message")
            // The fallback parses the DEFAULTS string directly, not the Remote Config value, so it
            // does not depend on setDefaultsAsync having finished.
            gson.fromJson(DEFAULTS[KEY_DISABLE_OUTAGE_REPORTING_MESSAGE] as String, OutageHtmlTypeToken().type)
        }

    override val isStormModeEnabled: Boolean get() = remoteConfig.getBoolean(KEY_STORM_MODE_ENABLED)

    override val isStormModeOutagesOnlyEnabled: Boolean get() = remoteConfig.getBoolean(KEY_STORM_MODE_OUTAGES_ONLY_ENABLED)

    override val paymentArrangementFixedPlusCurrentMessage: String get() = remoteConfig.getString(KEY_PAY_ARRANGEMENT_FIXED_PLUS_CURRENT_MESSAGE)

    override val paymentArrangementFixedMessage: String get() = remoteConfig.getString(KEY_PAY_ARRANGEMENT_FIXED_MESSAGE)

    override val isPayArrangementsEnabled: Boolean get() = remoteConfig.getBoolean(KEY_PAY_ARRANGEMENTS_ENABLED)

    override val bankAccountPaymentMessage: String get() = remoteConfig.getString(KEY_BANK_ACCOUNT_PAYMENT_MESSAGE)

    override val stripePaymentMessage: String get() = remoteConfig.getString(KEY_STRIPE_PAYMENT_MESSAGE)

    override val outageOnlyElectricIntro: String get() = remoteConfig.getString(KEY_OUTAGE_ONLY_ELECTRIC_INTRO)

    override val outageOnlyGasIntro: String get() = remoteConfig.getString(KEY_OUTAGE_ONLY_GAS_INTRO)

    override val outageAndPaymentElectricIntro: String get() = remoteConfig.getString(KEY_OUTAGE_AND_PAYMENT_ELECTRIC_INTRO)

    override val outageAndPaymentGasIntro: String get() = remoteConfig.getString(KEY_OUTAGE_AND_PAYMENT_GAS_INTRO)

    override val outageAndPaymentGasOpCoIntro: String get() = remoteConfig.getString(KEY_OUTAGE_AND_PAYMENT_GAS_OP_CO_INTRO)

    /**
     * Only the cards that pass [BannerCard.validate]; a value that is not valid JSON gives none.
     */
    override val bannerCards: List<BannerCard>
        get() = try {
            // orEmpty turns a null parse result, such as Gson gives for an empty value, into an
            // empty list. filter then drops every card that fails validate, so with the default
            // "[]" the result is empty.
            gson.fromJson<List<BannerCard>>(remoteConfig.getString(KEY_BANNER_CARDS), BannerCardListTypeToken().type)
                .orEmpty()
                .filter { it.validate() }
        } catch (e: JsonParseException) {
            // A malformed value hides all cards rather than using DEFAULTS, whose value is an
            // empty array anyway.
            Timber.w(e, "Invalid FRC banner cards")
            emptyList()
        }

    override val isAdvancedOutagesEnabled: Boolean get() = remoteConfig.getBoolean(KEY_ADVANCED_OUTAGES_ENABLED)
}
