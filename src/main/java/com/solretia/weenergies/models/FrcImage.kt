/*
 * Turns card image keywords into drawable resources, falling back to DEFAULT and logging any
 * keyword that matches nothing.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.R
import timber.log.Timber

/**
 * Valid values for card images.
 *
 * keyword = keyword used for the image.
 * drawableRes = drawable id for the image.
 */
enum class FrcImage(val keyword: String, val drawableRes: Int) {
    ALERT("alert", R.drawable.ic_alert),

    /**
     * Lookup goes by keyword, not constant name, so "automaticPayments" matches here and "autopay"
     * falls back to DEFAULT.
     */
    AUTOPAY("automaticPayments", R.drawable.ic_automatic_payments),


    BUDGET_BILLING("budgetBilling", R.drawable.ic_budget_billing),

    CALENDAR("calendar", R.drawable.ic_calendar),

    CALENDAR_ALERT("calendarAlert", R.drawable.ic_calendar_alert),

    CALENDAR_DOLLAR("calendarDollar", R.drawable.ic_calendar_dollar),

    CONFIRMATION("confirmation", R.drawable.ic_confirmation),

    FOR_YOUR_SAFETY("forYourSafety", R.drawable.ic_for_your_safety),

    INFO("info", R.drawable.ic_info),

    NOTIFICATION("notification", R.drawable.ic_notification_circle),

    OUTAGE("outage", R.drawable.ic_outage),

    PAPER_FREE("paperFree", R.drawable.ic_paper_free),

    PAPER_FREE_2("paperFree2", R.drawable.ic_paper_free_gray),

    /**
     * The keyword "paymentPrograms" differs from the constant name, so only that string selects
     * this image.
     */
    PAYMENT_OPTIONS("paymentPrograms", R.drawable.ic_payment_options),

    SETTINGS("settings", R.drawable.ic_settings),

    USAGE("usage", R.drawable.ic_usage),

    /**
     * DEFAULT reuses ic_info, so an unknown keyword draws the same icon as "info".
     */
    DEFAULT("default", R.drawable.ic_info),

    /**
     * This semicolon ends the constant list, which lets the companion object follow.
     */
    ;

    companion object {
        /**
         * Called as FrcImage(key); matching is exact and case-sensitive, so "Calendar" misses
         * CALENDAR and gives DEFAULT.
         */
        operator fun invoke(key: String): FrcImage {

            return values().find { it.keyword == key }.also {

                if (it == null) {
                    Timber.d("Encountered an unknown FRC image keyword: $key")
                }

            } ?: DEFAULT
        }
    }
}
