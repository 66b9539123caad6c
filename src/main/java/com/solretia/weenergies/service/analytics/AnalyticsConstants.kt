/*
 * Holds the fixed strings the app's analytics code uses: event names grouped by where they are
 * sent (ApptentiveEvents, GoogleAnalyticsEvents), error tags, event parameter keys and values, and
 * user property names. The plain objects expose const vals, which Kotlin inlines as literals
 * wherever they are used. The enums pair a Kotlin constant with the string to send, held in their
 * value field. Two lookups turn incoming strings back into types: PaymentOptionLocation.matches
 * returns null for an unknown location, while IneligibilityReason.matches maps a message code to a
 * known reason or wraps it in UNKNOWN. The only state is a lazily built list of reasons, so
 * members can be used in any order.
 */
package com.solretia.weenergies.service.analytics

/**
 * Only groups the constants by purpose. AnalyticsConstants has no fields of its own, so every use
 * is a plain read of a nested member.
 */
object AnalyticsConstants {

    /**
     * Event names in this group mix separators. Most use underscores, some use hyphens
     * (bill-ready_notification_enabled) and one is capitalised (Registration), so each string must
     * be kept exactly as written; a changed spelling is a different key from the one in use.
     * Kotlin names and strings also differ in places: VIEW_SUPPORT holds support_tapped and
     * SERVICE_CHOICE_TAPPED holds servicechoice_tapped.
     */
    object ApptentiveEvents {
        const val SIGN_IN_SUCCESS = "sign_in_success"
        const val SIGN_IN_FAILURE = "sign_in_failure"
        const val SIGN_OUT = "sign_out"
        /**
         * Each notification setting has one enable and one disable event. The names say
         * ENABLE/DISABLE, but the strings end in _enabled/_disabled, so a caller picks one of the
         * pair from the new toggle state.
         */
        const val BILLING_ADJUSTMENT_NOTIFICATION_ENABLE = "budget_billing_adjust_enabled"
        const val BILLING_ADJUSTMENT_NOTIFICATION_DISABLE = "budget_billing_adjust_disabled"
        const val BILL_DUE_NOTIFICATION_ENABLE = "bill_due_notification_enabled"
        const val BILL_DUE_NOTIFICATION_DISABLE = "bill_due_notification_disabled"
        const val BILL_READY_NOTIFICATION_ENABLE = "bill-ready_notification_enabled"
        const val BILL_READY_NOTIFICATION_DISABLE = "bill-ready_notification_disabled"
        const val DOLLAR_LIMIT_NOTIFICATION_ENABLE = "dollar-limit_notification_enabled"
        const val DOLLAR_LIMIT_NOTIFICATION_DISABLE = "dollar-limit_notification_disabled"
        const val NEWS_UPDATES_NOTIFICATION_ENABLE = "news-updates_notification_enabled"
        const val NEWS_UPDATES_NOTIFICATION_DISABLE = "news-updates_notification_disabled"
        const val OUTAGE_NOTIFICATION_ENABLE = "outage_notification_enabled"
        const val OUTAGE_NOTIFICATION_DISABLE = "outage_notification_disabled"
        const val SCHEDULED_USAGE_NOTIFICATION_ENABLE = "scheduled-usage_notification_enabled"
        const val SCHEDULED_USAGE_NOTIFICATION_DISABLE = "scheduled-usage_notification_disabled"
        const val PAPER_FREE_BILLING_ENABLED = "paper-free_billing_enabled"
        const val PAPER_FREE_BILLING_DISABLED = "paper-free_billing_disabled"
        const val ADD_ACCOUNT_SUBMIT = "add_account_submit"
        const val ADD_BANK_ACCT = "add_bank_acct"
        /**
         * Start, stop and move orders each get their own submit and exit string, rather than one
         * event told apart by a parameter.
         */
        const val SUBMIT_START = "submit_start"
        const val SUBMIT_STOP = "submit_stop"
        const val SUBMIT_MOVE = "submit_move"
        const val EXIT_STOP = "exit_stop"
        const val EXIT_START = "exit_start"
        const val EXIT_MOVE = "exit_move"
        /**
         * Autopay has separate begin and final steps for both enrolling and unenrolling, which
         * makes four distinct strings. Its ineligibility event starts with autopay_ rather than
         * automatic_payment_.
         */
        const val AUTOMATIC_PAYMENT_FINAL_ENROLL = "automatic_payment_final_enroll"
        const val AUTOMATIC_PAYMENT_BEGIN_ENROLL = "automatic_payment_begin_enroll"
        const val AUTOMATIC_PAYMENT_BEGIN_UNENROLL = "automatic_payment_begin_unenroll"
        const val AUTOMATIC_PAYMENT_FINAL_UNENROLL = "automatic_payment_final_unenroll"
        const val AUTOMATIC_PAYMENT_ENROLLMENT_INELIGIBILITY = "autopay_enrollment_ineligibility"
        const val AUTOMATIC_PAYMENT_UPDATE = "update_automatic_payment"
        const val BILLING_PAYMENT_SETTINGS_BACK = "billing-payments_settings_back_button"
        const val OUTAGE_SETTINGS_BACK = "outages_settings_back_button"
        const val ERROR_BUDGET_BILLING_NO_UPDATES = "error_budget_billing_no_updates"
        /**
         * Budget billing follows the same begin/final shape as autopay, with its own
         * ineligibility, learn-more and review-terms events.
         */
        const val BUDGET_BILLING_FINAL_ENROLL = "budget_billing_final_enroll"
        const val BUDGET_BILLING_BEGIN_ENROLL = "budget_billing_begin_enroll"
        const val BUDGET_BILLING_BEGIN_UNENROLL = "budget_billing_begin_unenroll"
        const val BUDGET_BILLING_FINAL_UNENROLL = "budget_billing_final_unenroll"
        const val BUDGET_BILLING_ENROLLMENT_INELIGIBILITY = "budget_billing_enrollment_ineligibility"
        const val BUDGET_BILLING_LEARN_MORE = "budget_billing_learn_more"
        const val BUDGET_BILLING_REVIEW_TERMS = "budget_billing_review_terms"
        const val AUTOPAY_LEARN_MORE = "autopay_learn_more"
        const val OUTAGES_TAPPED = "outages_tapped"
        const val VIEW_OUTAGE_MAP = "view_outage_map"
        const val VIEW_SUPPORT = "support_tapped"
        const val VIEW_FAQ = "faq_tapped"
        const val USAGE_TAPPED = "usage_tapped"
        const val SERVICE_CHOICE_TAPPED = "servicechoice_tapped"
        const val CANCEL_AUTO_PAYMENT_CONFIRM = "cancel_auto_payment_confirm"
        const val CANCEL_AUTO_PAYMENT_NO = "cancel_auto_payment_no"
        const val PAYMENT_CONFIRMATION_CLOSED = "payment_confirmation_close"
        const val CANCEL_AUTOMATIC_PAYMENT = "cancel_automatic_payment"
        const val CONTEXTUAL_CARD_CATEGORY = "contextual_card_category" //for gen alerts, usage alerts, outage alerts
        const val PAY_BILL = "pay_bill"
        const val APP_DOWN_FOR_MAINTENANCE = "app_down_for_maintenance"
        const val PAY_ARRANGEMENT_LEARN_MORE = "pay_arrangement_learn_more"
        const val PAY_ARRANGEMENT_MAKE_PAYMENT = "pay_arrangement_make_payment"
        const val PAY_ARRANGEMENT_ENROLLMENT_INELIGIBILITY = "pay_arrangement_enrollment_ineligibility"
        const val VIEW_PAYMENT_HISTORY = "payment_history_tapped"
        const val MAKE_PAYMENT_TAPPED = "make_payment_tapped"
        const val MY_BILL_TAPPED = "my_bill_tapped"
        const val MORE_TAPPED = "more_tapped"
        /**
         * Capitalised, unlike every other value in this group and unlike
         * GoogleAnalyticsEvents.REGISTRATION, which is lowercase registration; the two are
         * separate strings.
         */
        const val REGISTRATION = "Registration"
        const val EDIT_DOLLAR_LIMIT = "edit_dollar_limit_tapped"
        const val SUBMIT_DOLLAR_LIMIT = "dollar_limit_entered"
        const val INCREASE_ACCESS_INITIAL_ENROLL = "increase_access_initial_enroll"
        const val INCREASE_ACCESS_FINAL_ENROLL = "increase_access_final_enroll"
        /**
         * The ARRENGEMENT spelling appears only in the Kotlin names, not in the strings. Renaming
         * these two constants would leave what is emitted unchanged.
         */
        const val PAY_ARRENGEMENT_WINTER_PROTECTION_PLAN =
            "winter_protection_plan_learn_more"
        const val PAY_ARRENGEMENT_COLD_WEATHER_RULE = "cold_weather_rule_learn_more"
        const val PAY_ARRANGEMENT_PAST_DUE_CLICK = "payment_arrangement_past_due_click"
        const val ONLINE_APPT_SCHEDULE_SERVICECHOICE = "online_appt_schedule_servicechoice"
        const val CALL_TO_CLICK_SERVICECHOICE = "call_to_click_servicechoice"
        /**
         * Same string as GoogleAnalyticsEvents.CALL_FOR_CUSTOMER_SERVICE_CLICK, though the two are
         * separate literals and the Kotlin names are spelled differently.
         */
        const val CALL_FOR_CUSTOM_SERVICE_CLICK = "call_for_customer_service_click"
        const val DISCONNECTIONS_SUPPORT_CLICK = "call_for_disconnections_click"
        const val SCHEDULE_APPOINTMENT_CLOSE = "schedule_appt_back_button"
        const val SCHEDULE_APPOINTMENT_ONLINE = "schedule_appt"
        const val SCHEDULE_APPOINTMENT_CALL = "schedule_appt_click_to_call"
        const val OUTAGE_REPORT_TEMP_CALLBACK = "report_outage_temp_callback"
        const val OUTAGE_REPORT_ALL_OUT = "report_outage_all_out"
        const val OUTAGE_REPORT_SOME_OUT = "report_outage_some_out"
        const val OUTAGE_REPORT_ATTACHMENTS = "outage_attachments"
        /**
         * All four hazard strings share the hazard_icon_ prefix. The name FALLEN_DOWNED maps to
         * fallen_downed_wire.
         */
        const val OUTAGE_HAZARD_FALLEN_TREE = "hazard_icon_fallen_tree"
        const val OUTAGE_HAZARD_FALLEN_DOWNED = "hazard_icon_fallen_downed_wire"
        const val OUTAGE_HAZARD_LOUD_NOISE = "hazard_icon_loud_noise"
        const val OUTAGE_HAZARD_OTHER = "hazard_icon_other"
        const val OUTAGE_REPORT_CONFIRMATION = "outage_report_confirmation"
        const val ENERGY_EFFICIENCY = "energy_efficiency"
        const val USAGE_ENERGY_EFFICIENCY_PROGRAM = "energyefficiency_tapped"
    }

    /**
     * Error tags are plain strings. SERVICE_DISCONNECTED here has the same value as
     * GoogleAnalyticsEvents.SERVICE_DISCONNECTED, but they are separate literals.
     */
    object ErrorTag {
        const val ERROR_GENERAL = "error_general"
        const val ERROR_SAVE_BUDGET_BILLING_ADJUSTMENT_NOTIF_PREFS =
            "error_save_bb_adj_notif_prefs"
        const val ERROR_ADD_CARD = "error_add_card"
        /**
         * The name says CARD_ACH, but the value is error_add_ach, in the same form as
         * error_add_card above.
         */
        const val ERROR_CARD_ACH = "error_add_ach"
        const val ERROR_ACCOUNT_HELP = "error_account_help"
        const val ERROR_CARD_EXPIRED = "error_card_expired"
        const val ERROR_CARD_DECLINED = "error_card_declined"
        const val ERROR_CARD_TYPE = "error_card_type"
        const val ERROR_ACCOUNT_ALREADY_ADDED = "error_account_already_added"
        const val ERROR_ACCOUNT_ENTRY = "error_account_entry"
        const val ERROR_ACCOUNT_ENTRY_FINAL = "error_account_entry_final"
        const val ERROR_SSN_FEIN = "error_ssn_fein"
        const val ERROR_CARD_VALIDATION = "error_card_validation"
        const val ERROR_ACTIVATION_CODE = "error_activation_code"
        const val ERROR_ACH_ROUTING = "error_ach_routing"
        const val SERVICE_DISCONNECTED = "service_disconnected"
        /**
         * Every ERROR_DECLINED_* value below begins with this prefix. For example, the prefix
         * followed by incorrect_zip gives card_declined_incorrect_zip, exactly
         * ERROR_DECLINED_INCORRECT_ZIP. A new declined tag keeps in line with the others only if
         * it starts with this same prefix.
         */
        const val ERROR_DECLINED_BASE = "card_declined_"
        const val ERROR_DECLINED_INCORRECT_NUMBER = "card_declined_incorrect_number"
        const val ERROR_DECLINED_INVALID_NUMBER = "card_declined_invalid_number"
        const val ERROR_DECLINED_INVALID_EXPIRY = "card_declined_invalid_expiry_year"
        const val ERROR_DECLINED_INVALID_CVC = "card_declined_invalid_cvc"
        const val ERROR_DECLINED_INSUFFICIENT_FUNDS = "card_declined_insufficient_funds"
        const val ERROR_DECLINED_WITHDRAWAL_LIMIT =
            "card_declined_withdrawal_count_limit_exceeded"
        const val ERROR_DECLINED_CARD_NOT_SUPPORTED = "card_declined_card_not_supported"
        const val ERROR_DECLINED_EXPIRED_CARD = "card_declined_expired_card"
        const val ERROR_DECLINED_INCORRECT_CVC = "card_declined_incorrect_cvc"
        const val ERROR_DECLINED_INCORRECT_ZIP = "card_declined_incorrect_zip"
        const val ERROR_DECLINED_ISSUER_NOT_AVAILABLE =
            "card_declined_issuer_not_available"
        /**
         * The string's suffix is card_velocity_exceeded, not the exceeded-balance wording of the
         * name; the string is what counts.
         */
        const val ERROR_DECLINED_EXCEEDED_BALANCE = "card_declined_card_velocity_exceeded"
        const val ERROR_DECLINED_PROCESSING_ERROR = "card_declined_processing_error"
        const val ERROR_DECLINED_DUPLICATE_TRANSACTION =
            "card_declined_duplicate_transaction"
        const val ERROR_DECLINED_APPROVE_WITH_ID = "card_declined_approve_with_id"
    }

    /**
     * Several values here equal ApptentiveEvents values (pay_bill, sign_out, outages_tapped,
     * make_payment_tapped), but they are separate literals, so changing one leaves the other as it
     * was. The one exception is PAY_ARRANGEMENT_PAST_DUE_LINK, which is defined by reference.
     */
    object GoogleAnalyticsEvents {
        const val USER_ERROR = "user_error"
        const val PAY_BILL = "pay_bill"
        /**
         * The string reverses the name's word order: attempt_pay_bill.
         */
        const val PAY_BILL_ATTEMPT = "attempt_pay_bill"
        const val SIGN_IN = "sign_in"
        const val SIGN_OUT = "sign_out"
        const val REGISTRATION = "registration"
        const val REPORT_OUTAGE_START = "report_outage_start"
        const val REPORT_OUTAGE = "report_outage"
        const val REPORT_OUTAGE_CALL = "outage_call"
        const val OPT_IN = "opt_in"
        const val OPT_OUT = "opt_out"
        const val LOAD_MORE_MONTHS = "load_more_months"
        const val YEARLY_USAGE = "yearly_usage"
        const val EXIT_MOVE_ORDERS = "exit_move_orders"
        const val SUBMIT_MOVE_ORDERS = "submit_move_orders"
        const val OUTAGES_TAPPED = "outages_tapped"
        const val CALL_FOR_SUPPORT_CLICK = "call_for_support_click"
        const val BANNER_CARD_CLICK = "banner_card_click"
        const val CONTEXTUAL_CARD_CLICK = "contextual_card_click"
        const val CONTEXTUAL_CARD_DISMISS = "contextual_card_dismissal"
        const val PAPERLESS_BILLING = "paperless_billing"
        const val NO_APPT_CUST_SERVICE = "no_appt_cust_service"
        const val INELIGIBLE_APPT_CUST_SERVICE = "ineligible_appt_cust_service"
        const val BUDGET_BILLING_FROM_SETTINGS = "settings_to_budget_billing"
        const val AUTOMATIC_PAYMENT_FROM_SETTINGS = "settings_to_automatic_payment"
        const val SERVICE_CHOICE_FROM_SETTINGS = "settings_to_servicechoice"
        const val SERVICE_DISCONNECTED = "service_disconnected"
        const val CALL_FOR_CUSTOMER_SERVICE_CLICK = "call_for_customer_service_click"
        const val MANAGE_BILLING_PAYMENT = "manage_billing_payment"
        const val MANAGE_SERVICE_START = "manage_service_start"
        const val START_ADD_LOCATION = "start_add_location"
        const val MOVE_ADD_LOCATION = "move_add_location"
        const val UNABLE_FIND_START_ADDRESS = "unable_find_start_address"
        const val MANAGE_SERVICE_STOP = "manage_service_stop"
        const val MANAGE_SERVICE_MOVE = "manage_service_move"
        const val STOP_ADD_MAILING = "stop_add_mailing"
        const val VIEW_APPT_OVERVIEW = "view_appt_overview"
        const val VIEW_APPT_DETAILS = "view_appt_details"
        const val UPDATE_APPT = "update_appt"
        const val REMOVE_ENERGY_ACCOUNT = "remove_energy_account"
        const val REMOVE_MOBILE_NUMBER = "remove_mobile_number"
        const val REMOVE_EMAIL_ADDRESS = "remove_email_address"
        const val TAP_OUTAGE_CARD = "tap_outage_card"
        const val VIEW_OUTAGE_CARD = "view_outage_card"
        const val PAY_ARRANGEMENT_FINAL_ENROLL = "pay_arrangement_final_enroll"
        const val PAY_ARRANGEMENT_PLAN_SELECTED = "pay_arrangement_select_plan"
        const val PAY_ARRANGEMENT_CUSTOM_PLAN_CLICK = "pay_arrangement_custom_click"
        const val PAY_ARRANGEMENT_VIEW_TERMS = "pay_arrangement_view_terms"
        const val ASK_ME_LATER_CLICK = "ask_me_later_click"
        const val ELECTRIC_EMERGENCY_CLICK_TO_CALL = "electric_emergency_click_to_call"
        const val NATURAL_GAS_LEAK_CLICK_TO_CALL = "natural_gas_leak_click_to_call"
        /**
         * Defined by reference instead of a literal, so it always equals
         * ApptentiveEvents.PAY_ARRANGEMENT_PAST_DUE_CLICK (payment_arrangement_past_due_click).
         * This compiles as a const val because the referenced member is itself a compile-time
         * constant.
         */
        const val PAY_ARRANGEMENT_PAST_DUE_LINK =
            AnalyticsConstants.ApptentiveEvents.PAY_ARRANGEMENT_PAST_DUE_CLICK
        const val MAKE_PAYMENT_TAPPED = "make_payment_tapped"
        const val CANCEL_SCHEDULED_PAYMENT = "cancel_schedule_payment"
        const val PROPERTY_NOT_SERVICE_AREA = "property_not_service_area"
        /**
         * The initial and final strings are spelled differently: servicechoice_initial_enroll has
         * no separator inside servicechoice, while service_choice_final_enroll does.
         */
        const val SERVICE_CHOICE_INITIAL_ENROLL = "servicechoice_initial_enroll"
        const val SERVICE_CHOICE_FINAL_ENROLL = "service_choice_final_enroll"
        const val APP_DOWN_FOR_TECHNICAL_DIFFS = "app_down_for_technical_difficulties"

    }

    /**
     * Keys that attach a value to an event. Several keys differ from their Kotlin names, and the
     * string is what is sent.
     */
    object Parameters {
        const val SCREEN_NAME = "screen_name"
        const val ORDER_TYPE = "order_type"
        const val LOCATION = "location"
        const val EXIT_STEP = "exit_step"
        const val CHANNEL = "channel"
        /**
         * Sign-in and sign-out have their own parameter keys, new_sign_in and new_sign_out,
         * separate from the SIGN_IN and SIGN_OUT event names.
         */
        const val NEW_SIGN_IN = "new_sign_in"
        const val NEW_SIGN_OUT = "new_sign_out"
        const val BANNER_CARD_TYPE = "banner_card_type"
        const val CATEGORY = "category"
        const val NOTIFICATION_CHANNEL =
            "notification_channel"
        const val NOTIFICATION = "notification"
        const val ENABLED = "enabled"
        const val REASON = "reason"
        const val DOLLAR_THRESHOLD = "dollar_threshold"
        /**
         * The key for the payment option location is payment_program, and PAYMENT_AMOUNT_TYPE
         * below holds payment_details. Neither string matches its constant name.
         */
        const val PAYMENT_OPTION_LOCATION = "payment_program"
        const val PAYMENT_METHOD = "payment_method"
        const val PAYMENT_AMOUNT_TYPE = "payment_details"
        const val PAYMENT_AMOUNT = "payment_amount"
        const val PAY_ARRANGEMENT_PLAN_TYPE = "pay_arrangement_type"
        const val PAY_ARRANGEMENT_INSTALLMENTS = "pay_arrangement_installments"
        const val NUMBER_OF_DAYS = "number_of_days"
        const val WORK_STATUS = "work_status"
        const val BANNER_ID = "banner_id"
        const val SCHEDULE_RESCHEDULE_1 = "schedule_reschedule1"
        const val SCHEDULE_RESCHEDULE_2 = "schedule_reschedule2"
        const val OUTAGE_CALL_BRIGHT_DIM = "outage_call_bright_dim"
        const val OUTAGE_CALL_OTHER = "outage_call_other"
        const val SERVICE_CHOICE_PLAN_TYPE = "plan_type"

    }

    /**
     * Fixed values to pass under the Parameters keys. Some are display-style text with spaces and
     * capitals, others are camelCase or numeric strings.
     */
    object ParameterValues {
        const val ASK_ME_LATER_OUTAGES_ALERTS = "Outages Alert"
        const val ASK_ME_LATER_USAGE_UPDATES = "Scheduled Usage Alert"
        const val ASK_ME_LATER_DOLLAR_LIMIT = "Dollar Limit Alert"
        /**
         * A single string that lists three alert kinds separated by commas, not a list. It is
         * passed as one value.
         */
        const val ASK_ME_LATER_GENERAL =
            "Bill Due Reminder, Payment Processed Confirmation, Outages"
        /**
         * Booleans are represented as the strings 1 and 0, not true/false. A caller turning a
         * Kotlin Boolean into a parameter value picks one of these two.
         */
        const val TRUE = "1"
        const val FALSE = "0"
        /**
         * Contextual card values are camelCase, unlike the snake_case keys used elsewhere in this
         * file.
         */
        const val CONTEXTUAL_CARD_PAPER_FREE_BILLING = "paperlessBilling"
        const val CONTEXTUAL_CARD_USAGE_ALERTS = "usageAlerts"
        const val CONTEXTUAL_CARD_OUTAGE_ALERTS = "outageAlerts"
        const val CONTEXTUAL_CARD_GENERAL_ALERTS = "generalAlerts"
    }

    /**
     * Names of per-user properties, as opposed to the per-event keys in Parameters.
     */
    object UserProperties {
        const val AZURE_ID = "azure_id"
        /**
         * The name says GOOGLE_PLAY, but the property string is google_pay_linked.
         */
        const val GOOGLE_PLAY_LINKED = "google_pay_linked"
        const val CREDIT_CARD_LINKED = "credit_card_linked"
        const val BANK_ACCOUNT_LINKED = "bank_account_linked"
        const val ACCOUNT_TYPE = "account_type"
        const val STORM_MODE_ENABLED = "storm_mode_enabled"
        const val PREMISE_TYPE = "premise_type"
        const val BRAND = "brand"
        const val ZIP_CODE = "zip_code"
        const val BILLING_PAYMENT_NOTIFICATION_ENABLED = "bill_pymt_notif_opt_in"
        const val NEWS_UPDATED_NOTIFICATION_ENABLED = "news_updt_notif_opt_in"
        const val USAGE_NOTIFICATION_ENABLED = "usage_notif_opt_in"
        const val OUTAGE_NOTIFICATION_ENABLED = "outage_notif_opt_in"
        /**
         * Unlike the other notification properties above, this string has no _opt_in suffix.
         */
        const val THRESHOLD_LIMIT_NOTIFICATION_ENABLED = "threshold_limit"
        const val PAPER_FREE_ENABLED = "paper_free_enabled"
    }

    /**
     * Each constant carries the string to send in value. The enum's own upper-case name is a
     * different string from value.
     */
    enum class PaperFreeLocation(val value: String) {
        ONBOARDING(value = "onboarding"),
        SETTINGS(value = "settings"),
        OVERVIEW(value = "overview")
    }

    /**
     * Three states, each held as a snake_case string prefixed with paper_free_.
     */
    enum class PaperFreeStatus(val value: String) {
        PAPER_FREE_USER(value = "paper_free_user"),
        PAPER_FREE_ELIGIBLE(value = "paper_free_eligible"),
        PAPER_FREE_INELIGIBLE(value = "paper_free_ineligible")
    }

    /**
     * Of the enums in this file, only this one and IneligibilityReason can be looked up again from
     * a string.
     */
    enum class PaymentOptionLocation(val value: String) {
        GENERAL(value = "general"),
        BUDGET_BILLING(value = "budget_billing"),
        AUTOMATIC_PAYMENT(value = "automatic_payment"),
        PAY_ARRANGEMENT(value = "payment_arrangement");

        companion object {
            /**
             * Scans all four constants and compares value exactly, case-sensitively; the first
             * equal one is returned, and null means no match. For example, budget_billing returns
             * BUDGET_BILLING, while Budget_Billing or payment_program returns null. Kotlin names
             * are not matched: PAY_ARRANGEMENT is found by payment_arrangement, not
             * pay_arrangement.
             */
            fun matches(location: String): PaymentOptionLocation? {
                // values() builds a fresh array on each call; with four entries the scan stays
                // short.
                return values().find { it.value == location }
            }
        }
    }

    /**
     * Two lowercase strings, single and multiple.
     */
    object UserPropertyValues {
        const val SINGLE_ACCOUNT = "single"
        const val MULTIPLE_ACCOUNTS = "multiple"
    }

    /**
     * BANK is sent as ACH, and GOOGLE_PAY's value contains a space. These values are mixed case,
     * unlike most strings in this file.
     */
    enum class PaymentMethod(val value: String) {
        BANK(value = "ACH"),
        CARD(value = "Card"),
        GOOGLE_PAY(value = "Google Pay");
    }

    /**
     * Values are capitalised words, Custom and Default.
     */
    enum class PayArrangementPlanType(val value: String) {
        CUSTOM(value = "Custom"),
        DEFAULT(value = "Default");
    }

    /**
     * Values are display-style phrases with spaces and capitals, one per outage screen state,
     * including an error state.
     */
    enum class OutageScreenAnalytics(val value: String) {
        NO_OUTAGE_REPORTED("No Outage Reported"),
        OUTAGE_REPORTED("Outage Reported"),
        KNOWN_OUTAGE("Known Outage"),
        OUTAGE_STATUS("Outage Status"),
        OUTAGE_RESOLVED("Outage Resolved"),
        ERROR_LOADING("Error Loading Information");
    }

    /**
     * Sealed class representing ineligibility errors
     * @param code represents the message code, used for mapping with the Analytics code
     * @param analyticsKey represents the key used within the Analytics systems to represent the error
     */
    sealed class IneligibilityReason(val code: String, val analyticsKey: String) {
        /**
         * Each object pairs one message code with one analytics key. The codes are unique across
         * the objects, but the keys are not: BB_PAST_DUE and AUTOPAY_PAST_DUE both give
         * error_past_due, OTHER_1 and OTHER_2 give error_other, INACTIVE and PA_INACTIVE give
         * error_inactive, and E_BILL_ENROLLED and PA_E_BILL_ENROLLED give error_ebill_enrolled. A
         * key therefore cannot be mapped back to a single code.
         */
        object TURN_OFF_SERVICE : IneligibilityReason("11321", "error_turn_off_service")
        object BB_PAST_DUE : IneligibilityReason("11322", "error_past_due")
        object LARGE_COMM_INDUSTRIAL : IneligibilityReason("11324", "error_large_comm_industrial")
        object LARGE_GAS_TRANSPORTATION :
            IneligibilityReason("11325", "error_large_gas_transportation")

        object GAS_SUPPLIERS : IneligibilityReason("11326", "error_gas_suppliers")
        object SEASONAL_BILLING : IneligibilityReason("11327", "error_seasonal_billing")
        object LIP_IPP_PLAN : IneligibilityReason("11547", "error_lip_ipp_plan")
        object STAR_PROGRAM : IneligibilityReason("11549", "error_star_program")
        object GAP_CUSTOMER : IneligibilityReason("11550", "error_gap_program")
        object LIGHTING_SERVICES : IneligibilityReason("12034", "error_lighting_services")
        object OTHER_1 : IneligibilityReason("12032", "error_other")
        object OTHER_2 : IneligibilityReason("12033", "error_other")
        /**
         * Codes come in two forms, digits only or with an MSG prefix. Matching compares the whole
         * string, so MSG159003 and 159003 count as different codes.
         */
        object BUDGET_REMOVAL : IneligibilityReason("MSG159003", "error_budget_removal")
        object ENERGY_MONTH_MIN : IneligibilityReason("MSG159011", "error_energy_month_min")
        object INACTIVE : IneligibilityReason("12702", "error_inactive")
        object INACTIVE_SERVICE : IneligibilityReason("12703", "error_inactive_service")
        object E_BILL : IneligibilityReason("12704", "error_ebill")
        object PAY_AGREEMENT : IneligibilityReason("12705", "error_pay_agreement")
        object CASH_PAYMENT : IneligibilityReason("12706", "error_cash_payment")
        object NPSO_GAS_ELECTRIC : IneligibilityReason("12707", "error_NPSO_scheduled_gas_electric")
        object NPSO_GAS : IneligibilityReason("12708", "error_NPSO_scheduled_gas")
        object K60_PROCESS : IneligibilityReason("12709", "error_K60")
        object SUMMARY_BILLING : IneligibilityReason("12711", "error_summary_billing")
        object E_BILL_ENROLLED : IneligibilityReason("12712", "error_ebill_enrolled")
        object AUTOPAY_PAST_DUE : IneligibilityReason("12713", "error_past_due")
        object NO_AMOUNT_DUE : IneligibilityReason("MSG112001", "error_no_amount_due")
        object PA_INACTIVE : IneligibilityReason("MSG112002", "error_inactive")
        object EXISTING_PA : IneligibilityReason("MSG112003", "error_existing_pay_arrangement")
        object PA_E_BILL_ENROLLED : IneligibilityReason("MSG112004", "error_ebill_enrolled")
        object ASSIGNED_REP : IneligibilityReason("MSG112007", "error_assigned_rep")
        object ASSIGNED_LEGAL : IneligibilityReason("MSG112008", "error_assigned_legal")
        object BACK_BILLING_SETTING :
            IneligibilityReason("MSG112011", "error_back_billing_setting")

        object MILITARY_ACCOUNT : IneligibilityReason("MSG112012", "error_military_account")
        object BROKEN_PA : IneligibilityReason("MSG112013", "error_broken_pay_arrangement")
        object PAST_PERIOD_END_DATE :
            IneligibilityReason("MSG112016", "error_past_period_end_date")
        object PA_BB : IneligibilityReason("MSG112017", "error_budget_billing")
        /**
         * Catch-all for any code that is not in handledReasons. Both code and analyticsKey are set
         * to the incoming string, so an unmatched code such as 12710 is reported with 12710 as its
         * key. As a data class it compares by messageCode, so two UNKNOWN values with the same
         * code are equal, while each object above is a single instance.
         */
        data class UNKNOWN(val messageCode: String) :
            IneligibilityReason(messageCode, messageCode)

        companion object {

            // A code can only be found by matches if its object is listed here. An object left out
            // is never returned, and its code comes back wrapped in UNKNOWN instead. UNKNOWN
            // itself is absent because it has no fixed code. The list is built on the first call
            // to matches and reused afterwards. By lazy is synchronized by default, so concurrent
            // first calls still build it once.
            private val handledReasons: List<IneligibilityReason> by lazy { listOf(
                TURN_OFF_SERVICE,
                BB_PAST_DUE,
                LARGE_COMM_INDUSTRIAL,
                LARGE_GAS_TRANSPORTATION,
                GAS_SUPPLIERS,
                SEASONAL_BILLING,
                LIP_IPP_PLAN,
                STAR_PROGRAM,
                GAP_CUSTOMER,
                LIGHTING_SERVICES,
                OTHER_1,
                OTHER_2,
                BUDGET_REMOVAL,
                ENERGY_MONTH_MIN,
                INACTIVE,
                INACTIVE_SERVICE,
                E_BILL,
                PAY_AGREEMENT,
                CASH_PAYMENT,
                NPSO_GAS_ELECTRIC,
                NPSO_GAS,
                K60_PROCESS,
                SUMMARY_BILLING,
                E_BILL_ENROLLED,
                AUTOPAY_PAST_DUE,
                NO_AMOUNT_DUE,
                PA_INACTIVE,
                EXISTING_PA,
                PA_E_BILL_ENROLLED,
                ASSIGNED_REP,
                ASSIGNED_LEGAL,
                BACK_BILLING_SETTING,
                MILITARY_ACCOUNT,
                BROKEN_PA,
                PAST_PERIOD_END_DATE,
                PA_BB
            ) }

            // Scans handledReasons in order for an exact, case-sensitive code match and returns
            // the first hit; since the listed codes are unique, at most one can match. For
            // example, 12704 returns E_BILL, whose analyticsKey is error_ebill. The result is
            // never null.
            fun matches(code: String): IneligibilityReason {
                val reason: IneligibilityReason? = handledReasons.find { it.code == code }
                // A miss creates a new UNKNOWN carrying the code, so callers can always read code
                // and analyticsKey without a null check.
                return reason ?: UNKNOWN(code)
            }

        }

    }

}
