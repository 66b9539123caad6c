/*
 * Turns a contextual card's state into the icon, title, message and button strings the overview
 * screen shows, and hides a visible card when the selected account rules it out. getForUI builds a
 * UIVisibleContextualCard from a ContextualCardState. forAccount can then take that result, with
 * the same account and smart-meter flag, and swap it for UIHiddenContextualCard.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Tuple4
import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.PaperFreeBillingCard
import com.solretia.weenergies.models.UsageAlertCard
import com.solretia.weenergies.utils.StringResource

/**
 * @param isSmartMeter Whether or not the current selected account is a smart meter account or not
 */
internal fun UIContextualCard.forAccount(
    account: Account,
    isSmartMeter: Boolean
): UIContextualCard {
    // Only a UIVisibleContextualCard can be hidden; any other UIContextualCard, including one
    // already hidden, comes back unchanged.
    return when (val card = this) {
        is UIVisibleContextualCard -> {
            // Each branch tests a single card type, so at most one can match. For example, a
            // PaperFreeBillingCard on an account whose bill format is NORMAL matches none and
            // stays visible.
            when {
                card.cardState.card is OutageAlertCard && account.isGasOnly -> {
                    // Hide outage alert card for users who have no electric service
                    UIHiddenContextualCard
                }
                card.cardState.card is PaperFreeBillingCard &&
                account.billFormatOption != BillFormatOptions.NORMAL -> {
                    // Hide paperless billing card for users who already have a non-normal bill format
                    // option on their account
                    UIHiddenContextualCard
                }
                card.cardState.card is UsageAlertCard && !isSmartMeter -> {
                    // Hide usage alerts card for non-smart meter accounts
                    UIHiddenContextualCard
                }
                card.cardState.card is GeneralAlertCard && account.isClosed -> {
                    // Hide general alerts card for closed accounts
                    UIHiddenContextualCard
                }
                else -> this
            }
        }
        else -> this
    }
}

/**
 * Given a ContextualCardState, return a UIContextualCard object
 */
internal fun ContextualCardState.getForUI(isSmartMeter: Boolean): UIVisibleContextualCard {
    // The when has no else, so it compiles only while these four types cover every card, and a new
    // card type needs its own Tuple4 here. The tuple is destructured by position.
    val (
        icon: Int,
        title: Int,
        message: StringResource,
        cta: Int
    ) = when (val card = card) {
        is OutageAlertCard -> Tuple4(
            R.drawable.notifications_bell,
            R.string.contextual_card_outage_alert_title,
            StringResource(R.string.contextual_card_outage_alert_message),
            R.string.notification_settings_cta_customize_alerts
        )
        is UsageAlertCard -> Tuple4(
            R.drawable.notifications_bell,
            R.string.contextual_card_usage_alert_title,
            StringResource(R.string.contextual_card_usage_alert_message),
            R.string.notification_settings_cta_customize_alerts
        )
        is GeneralAlertCard -> Tuple4(
            R.drawable.notifications_bell,
            if (isSmartMeter) {
                // Only the title depends on the smart-meter flag. The message takes the company
                // name as a nested string argument.
                R.string.contextual_card_general_alert_title_smart
            } else {
                R.string.contextual_card_general_alert_title_traditional
            },
            StringResource(R.string.contextual_card_general_alert_message, StringResource(R.string.company_name)),
            R.string.notification_settings_cta_customize_alerts
        )
        is PaperFreeBillingCard -> Tuple4(
            R.drawable.ic_paper_free,
            R.string.contextual_card_go_paperless_title,
            StringResource(R.string.contextual_card_go_paperless_message),
            R.string.notification_settings_cta_paper_free
        )
    }
    // The secondary button shows the negative text until deferCount reaches maxDeferCount - 1.
    // With maxDeferCount 3, deferCount 0 or 1 gives the negative text and deferCount 2 gives
    // dismiss.
    return UIVisibleContextualCard(
        cardState = this,
        iconId = icon,
        title = title,
        message = message,
        primaryButtonText = cta,
        secondaryButtonText = if (deferCount < card.maxDeferCount - 1) {
            R.string.notification_settings_cta_negative
        } else {
            R.string.dismiss
        }
    )
}
