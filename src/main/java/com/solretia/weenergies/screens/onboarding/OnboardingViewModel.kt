package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContactRequest
import com.solretia.weenergies.models.NotificationType.*
import com.solretia.weenergies.models.PatchAccountPreferencesRequest

/**
 * Permissive arguments make every type except UNKNOWN qualify; outage alerts pass because
 * isGasOnly is false.
 */
fun AccountPreference.canModifyInOnBoarding(): Boolean {
    return mustModifyGiven(
        billDollarAmountLimit = 1,
        scheduledUsageUpdateDays = 1,
        generalNotificationsEnabled = true,
        outageAlertsNotificationsEnabled = true,
        isGasOnly = false
    )
}

fun AccountPreference.mustModifyGiven(
    billDollarAmountLimit: Int,
    scheduledUsageUpdateDays: Int,
    generalNotificationsEnabled: Boolean,
    outageAlertsNotificationsEnabled: Boolean,
    isGasOnly: Boolean
): Boolean {
    with(type) {
        return when (this) {
            // A limit of zero still qualifies; only negative values are excluded.
            USAGE_THRESHOLD_DOLLAR_AMOUNT -> billDollarAmountLimit >= 0
            BILL_DUE_DATE_APPROACHING,
            APP_REMINDER,
            BILLING_ADJUSTMENT,
            BILL_DUE,
            PAYMENT_PROCESSED,
            BILL_READY,
            NEWS_UPDATES,
            SERVICE_COMMUNICATIONS -> generalNotificationsEnabled
            SCHEDULED_USAGE_SUMMARY -> scheduledUsageUpdateDays >= 0
            // Gas-only accounts never qualify for outage alerts, whatever the toggle says.
            OUTAGE_ALERT -> outageAlertsNotificationsEnabled && !isGasOnly
            UNKNOWN -> false
        }
    }
}


fun AccountPreference.toModifyPreferenceDto(
    fcmContactInfo: ContactMethod,
    billDollarAmountLimit: Int,
    scheduledUsageUpdateDays: Int,
) = with(type) {
    val newValue: String? = when(this) {
        USAGE_THRESHOLD_DOLLAR_AMOUNT -> billDollarAmountLimit.toString()
        BILL_DUE_DATE_APPROACHING,
        APP_REMINDER -> (inputs?.value ?: 5).toString()
        SCHEDULED_USAGE_SUMMARY -> scheduledUsageUpdateDays.toString()
        else -> null
    }

    val notificationFCMSMSContact = NotificationContactRequest(NotificationChannel.PUSH, fcmContactInfo.id)

    val contactsWithoutFCM = contacts?.map {
        NotificationContactRequest(it.channel, it.contactSequenceNumber)
    } ?: emptyList()

    // Make sure the push contact is always part of the request
    val contacts = contactsWithoutFCM.toMutableList()
        .apply {
            // The push contact is added only when absent, so it is never duplicated.
            if (!this.contains(notificationFCMSMSContact)) {
                add(notificationFCMSMSContact)
            }
        }


    PatchAccountPreferencesRequest.ModifyPreferenceDto(
        id = this@toModifyPreferenceDto.id,
        type = type,
        contacts = contacts,
        inputs = if(inputs?.inputName != null && newValue != null) {
            listOf(PatchAccountPreferencesRequest.KeyValue(inputs.inputName, newValue))
        } else {
            null
        }
    )
}
