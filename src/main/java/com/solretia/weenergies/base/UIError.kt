/*
 * Defines the closed set of user-facing errors, each with a title StringResource, a message
 * StringResource and an errorTag string. Most cases are singleton objects with fixed resources,
 * while data classes carry values that feed a format argument or the tag. The helpers at the
 * bottom convert between a StringResource and a single-message UIFormValidationError.
 */
package com.solretia.weenergies.base

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.getToDollarAmountResource
import com.solretia.weenergies.utils.StringResource

/**
 * Sealed, so a when over UIError can be exhaustive. UIFormValidationError, declared in its own
 * file, is also a subclass.
 */
sealed class UIError {
    abstract val title: StringResource
    abstract val message: StringResource
    /**
     * Cases that don't override this report "error_general", for example
     * AutopayInvalidBankAccount, NoInternet, General and the payment-arrangement errors.
     */
    open val errorTag: String = "error_general"
    /**
     * The payment-decline cases mostly share the error_declined_title title and differ in message
     * and tag.
     */
    object PaymentDeclinedExceededBalance : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_exceeded_balance)
        override val errorTag = "card_declined_card_velocity_exceeded"
    }

    /**
     * Keeps the default tag, unlike the decline cases above and below it.
     */
    object AutopayInvalidBankAccount : UIError() {
        override val title: StringResource = StringResource(R.string.automatic_payment_enroll_update_error_title)
        override val message: StringResource = StringResource(R.string.automatic_payment_enroll_update_error_body)
    }

    object PaymentDeclinedDuplicateTransactions : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_duplicate_transactions_title)
        override val message: StringResource = StringResource(R.string.error_declined_duplicate_transactions_text)
        override val errorTag: String = "card_declined_duplicate_transaction"
    }

    object PaymentDeclinedWithdrawalLimit : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_withdrawal_limit)
        override val errorTag: String = "card_declined_withdrawal_count_limit_exceeded"
    }

    object PaymentDeclinedIncorrectZipCode : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_incorrect_zip)
        override val errorTag: String = "card_declined_incorrect_zip"
    }

    object PaymentDeclinedInsufficientFunds : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_insufficient_funds)
        override val errorTag: String = "card_declined_insufficient_funds"
    }

    object PaymentDeclinedInvalidExpirationDate : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_incorrect_expiration_date)
        override val errorTag: String = "card_declined_invalid_expiry_year"
    }

    object PaymentDeclinedUnableToSupportPurchase : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_not_supported)
        override val errorTag: String = "card_declined_card_not_supported"
    }

    object PaymentDeclinedProcessingError : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_processing_error)
        override val errorTag: String = "card_declined_processing_error"
    }

    /**
     * The tag comes from the caller. Data class equality uses only errorTag, so two instances with
     * different tags are unequal even though their title and message match.
     */
    data class PaymentDeclinedIncorrectNumber(override val errorTag: String) : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_incorrect_number)
    }

    /**
     * Like PaymentDeclinedIncorrectNumber, equality and hashing depend only on the caller's
     * errorTag.
     */
    data class PaymentDeclinedIncorrectCVC(override val errorTag: String) : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_incorrect_cvc)
    }

    /**
     * Title and message are fixed. Only the supplied tag varies between instances.
     */
    data class PaymentDeclinedUnableToAuthorize(override val errorTag: String) : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_authorization)
    }

    /**
     * last4Digits is the format argument of the title, while the message stays fixed. Equality
     * compares only last4Digits.
     */
    data class PaymentDeclinedCardExpired(val last4Digits: String) : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_expired_title, last4Digits)
        override val message: StringResource = StringResource(R.string.error_declined_expired_message)
        override val errorTag: String = "card_declined_expired_card"
    }

    /**
     * The tag is built from code, so code "abc" gives "card_declined_abc". Title and message are
     * the same for every code.
     */
    data class PaymentDeclinedGeneralError(val code: String) : UIError() {
        override val title: StringResource = StringResource(R.string.error_declined_title)
        override val message: StringResource = StringResource(R.string.error_declined_general_error)
        override val errorTag: String = "card_declined_$code"
    }

    /**
     * errorMessage and errorDescription are stored for equality and for callers. Title and message
     * are fixed resources, and the tag stays at the default.
     */
    data class NeedsMaintenance(val errorMessage: String, val errorDescription: String) : UIError() {
        override val title: StringResource = StringResource(R.string.application_in_maintenance)
        override val message: StringResource = StringResource(R.string.message_for_inconvenience)
    }

    data class AddCardUnacceptableBrand(val brand: String) : UIError() {
        /**
         * The comparison is exact and case-sensitive. "Unknown" selects the unknown-brand title,
         * while any other value, even "unknown", selects the unaccepted-brand title formatted with
         * the brand. For example, brand "Amex" yields the unaccepted title with "Amex".
         */
        override val title: StringResource = if (brand == "Unknown") StringResource(R.string.error_billing_add_card_unknown_brand_title) else StringResource(R.string.error_billing_add_card_unaccepted_brand_title, brand)
        override val message: StringResource = StringResource(R.string.error_billing_add_card_unaccepted_brand_message)
        override val errorTag: String = "error_card_type"
    }

    /**
     * Budget billing and autopay enrollment errors keep the default tag.
     */
    object BudgetBillingUnenrollError : UIError() {
        override val title: StringResource = StringResource(R.string.automatic_payment_unenrollment_error_dialog_title)
        override val message: StringResource = StringResource(R.string.budget_billing_unenrollment_error_dialog_body)
    }

    object BudgetBillingEnrollError : UIError() {
        override val title: StringResource = StringResource(R.string.automatic_payment_enroll_generic_error_title)
        override val message: StringResource = StringResource(R.string.budget_billing_unenrollment_error_dialog_body)
    }

    object AutopayUnenrollError : UIError() {
        override val title: StringResource = StringResource(R.string.automatic_payment_unenrollment_error_dialog_title)
        override val message: StringResource = StringResource(R.string.automatic_payment_unenrollment_error_dialog_body)
    }

    object AddCardExpired : UIError() {
        override val title: StringResource = StringResource(R.string.error_card_expired_title)
        override val message: StringResource = StringResource(R.string.error_card_expired_message)
        override val errorTag: String = "error_card_expired"
    }

    object AddCardDeclined : UIError() {
        override val title: StringResource = StringResource(R.string.error_card_declined_title)
        override val message: StringResource = StringResource(R.string.error_card_declined_message)
        override val errorTag: String = "error_card_declined"
    }

    object AddCardUnabletoValidate : UIError() {
        override val title: StringResource = StringResource(R.string.error_card_unable_to_validate_title)
        override val message: StringResource = StringResource(R.string.error_card_unable_to_validate_message)
        override val errorTag: String = "error_card_validation"
    }

    object AddCardUnabletoAdd : UIError() {
        override val title: StringResource = StringResource(R.string.error_card_unable_to_add_title)
        override val message: StringResource = StringResource(R.string.error_card_unable_to_add_message)
        override val errorTag: String = "error_add_card"
    }

    /**
     * Shares "error_add_card" with AddCardUnabletoAdd, so the tag alone can't tell the two apart.
     */
    object AddCardStripeConnectivity : UIError() {
        override val title: StringResource = StringResource(R.string.error_billing_add_card_connectivity_issues_title)
        override val message: StringResource = StringResource(R.string.error_billing_add_card_connectivity_issues_message)
        override val errorTag: String = "error_add_card"
    }

    /**
     * Shares "error_card_type" with AddCardUnacceptableBrand, but uses its own title and message.
     */
    object AddCardInternationalUnsupported : UIError() {
        override val title: StringResource = StringResource(R.string.error_billing_accept_card_unknown_brand_title)
        override val message: StringResource = StringResource(R.string.error_billing_add_card_unaccepted_international_brand_message)
        override val errorTag: String = "error_card_type"
    }

    /**
     * The ACH cases use their own tags, separate from the card ones.
     */
    object AddAchInvalidRoutingNumber : UIError() {
        override val title: StringResource = StringResource(R.string.error_billing_unable_to_find_routing_number_title)
        override val message: StringResource = StringResource(R.string.error_billing_unable_to_find_routing_number_message)
        override val errorTag: String = "error_ach_routing"
    }

    object AddAchConnectivityIssue : UIError() {
        override val title: StringResource = StringResource(R.string.error_billing_add_ach_connectivity_issues_title)
        override val message: StringResource = StringResource(R.string.error_billing_add_ach_connectivity_issues_message)
        override val errorTag: String = "error_add_ach"
    }

    /**
     * The payment-arrangement validation errors set title to StringResource.EMPTY and carry only a
     * message. They keep the default tag.
     */
    object CustomizePaDownPaymentTooBig : UIError() {
        override val title: StringResource = StringResource.EMPTY
        override val message: StringResource = StringResource(R.string.payment_arrangements_down_payment_large_error)
    }

    object CustomizePaDownPaymentTooSmall : UIError() {
        override val title: StringResource = StringResource.EMPTY
        override val message: StringResource = StringResource(R.string.payment_arrangements_down_payment_small_error)
    }

    object CustomizePaAmountTooBig : UIError() {
        override val title: StringResource = StringResource.EMPTY
        override val message: StringResource = StringResource(R.string.payment_arrangements_monthly_payment_large_error)
    }

    /**
     * min goes through getToDollarAmountResource and becomes the message's format argument.
     * Equality compares min as a Double.
     */
    data class CustomizePaAmountTooSmall(val min: Double) : UIError() {
        override val title: StringResource = StringResource.EMPTY
        override val message: StringResource = StringResource(R.string.payment_arrangements_monthly_payment_small_error, min.getToDollarAmountResource())
    }

    /**
     * Title and message are fixed, and the tag is the default.
     */
    object CashOnlyACHAttempt : UIError() {
        override val title: StringResource = StringResource(R.string.make_payment_cash_only_ach_error_title)
        override val message: StringResource = StringResource(R.string.make_payment_cash_only_ach_error_message)
    }

    /**
     * Its tag is specific to saving notification preferences.
     */
    object BudgetBillingAdustmentNoContactMethods : UIError() {
        override val title: StringResource = StringResource(R.string.error_notification_preferences_bb_adjustment_title)
        override val message: StringResource = StringResource(R.string.error_notification_preferences_bb_adjustment_message)
        override val errorTag: String = "error_save_bb_adj_notif_prefs"
    }

    /**
     * No tag override, so it reports "error_general".
     */
    object NoInternet : UIError() {
        override val title: StringResource = StringResource(R.string.application_have_not_internet_connection_title)
        override val message: StringResource = StringResource(R.string.error_app_without_internet_message)
    }

    object AccountAlreadyAdded : UIError() {
        override val title: StringResource = StringResource(R.string.error_add_account_already_added_title)
        override val message: StringResource = StringResource(R.string.error_add_account_already_added_message)
        override val errorTag: String = "error_account_already_added"
    }

    object UnableToFindAccount : UIError() {
        override val title: StringResource = StringResource(R.string.error_add_account_unable_to_find_title)
        override val message: StringResource = StringResource(R.string.error_add_account_unable_to_find_message)
        override val errorTag: String = "error_account_entry"
    }

    object UnableToFindAccountMultiple : UIError() {
        override val title: StringResource = StringResource(R.string.error_add_account_still_unable_to_find_title)
        /**
         * The message takes another StringResource as its format argument, so the support phone
         * resource is nested inside it.
         */
        override val message: StringResource = StringResource(R.string.error_add_account_still_unable_to_find_message,
            StringResource(R.string.technical_support_phone_number))
        override val errorTag: String = "error_account_entry_final"
    }

    object UnableToAddAccountGeneric : UIError() {
        override val title: StringResource = StringResource(R.string.error_add_account_generic_title)
        /**
         * Uses the same nested support phone argument as UnableToFindAccountMultiple, but a
         * different title and tag.
         */
        override val message: StringResource = StringResource(R.string.error_add_account_generic_message,
            StringResource(R.string.technical_support_phone_number))
        override val errorTag: String = "error_account_help"
    }

    /**
     * The account-verification cases each use their own tag.
     */
    object ActivationCodeIncorrect : UIError() {
        override val title: StringResource = StringResource(R.string.error_increase_access_activation_code_incorrect_title)
        override val message: StringResource = StringResource(R.string.error_increase_access_activation_code_incorrect_message)
        override val errorTag: String = "error_activation_code"
    }

    object Last4SsnFeinIncorrect : UIError() {
        override val title: StringResource = StringResource(R.string.error_add_account_last_4_ssn_fein_incorrect_title)
        override val message: StringResource = StringResource(R.string.error_add_account_last_4_ssn_fein_incorrect_message)
        override val errorTag: String = "error_ssn_fein"
    }

    /**
     * Title and message come from the caller, and the tag stays the default. Equality compares
     * both resources.
     */
    data class ErrorDialog(override val title: StringResource, override val message: StringResource): UIError()

    /**
     * Adds positive, a third caller-supplied resource. It is also part of equality.
     */
    data class ConfirmationDialog(override val title: StringResource, override val message: StringResource, val positive: StringResource,): UIError()

    /**
     * A fixed fallback whose resources match the title and message of UIFormValidationError.
     */
    object General: UIError() {
        override val title: StringResource = StringResource(R.string.error_dialog_general_error_title)
        override val message: StringResource = StringResource(R.string.error_dialog_general_error_message)
    }

    /**
     * Fixed resources and the default tag.
     */
    object Unavailable: UIError() {
        override val title: StringResource = StringResource(R.string.application_unavailable_title)
        override val message: StringResource = StringResource(R.string.application_unavailable_message)
    }

    /**
     * Fixed resources and the default tag.
     */
    object NeedsUpdate : UIError() {
        override val title: StringResource = StringResource(R.string.error_forced_upgrade_title)
        override val message: StringResource = StringResource(R.string.error_forced_upgrade_description)
    }
}

/**
 * Reads only the first entry's message and ignores any others. The UIFormValidationError
 * constructor rejects empty lists, so index 0 always exists.
 */
val UIFormValidationError<*>.asStringResource: StringResource
  get() = (messages[0] as UIFormValidationError.BaseMessage<*>).message

/**
 * The property getter already compiles to getAsStringResource on the JVM, so this function needs a
 * different JVM name to avoid a signature clash.
 */
@JvmName("asStringResourceFun") fun UIFormValidationError<*>.getAsStringResource() = asStringResource

/**
 * Wraps the resource as a single FormMessage, whose target field is null, so it is not tied to a
 * specific field.
 */
fun StringResource.toUiFormValidationError() =
  UIFormValidationError(listOf(UIFormValidationError.FormMessage(this)))

/**
 * Without the JvmName, this and the extension above would both compile to static
 * toUiFormValidationError(StringResource) and clash.
 */
@JvmName("toUiFormValidationErrorOf") fun toUiFormValidationError(message: StringResource) = message.toUiFormValidationError()
