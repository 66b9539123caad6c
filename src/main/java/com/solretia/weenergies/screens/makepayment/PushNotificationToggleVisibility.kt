/*
 * Shows the push notification toggle only when an account preference is present and no contact
 * already matches the token's contact info or uses the email or SMS channel.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Option
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContact

object PushNotificationToggleVisibility :
    (Option<AccountPreference>, ContactMethod, List<NotificationContact>) -> Boolean {
    override fun invoke(
        preference: Option<AccountPreference>,
        tokenContact: ContactMethod,
        contacts: List<NotificationContact>
    ): Boolean =
        when {
            preference.isEmpty() -> false
            // For example, a single SMS contact hides the toggle even when its text differs from
            // the token.
            contacts.any {
                it.contactText == tokenContact.contactInfo ||
                    it.channel == NotificationChannel.EMAIL ||
                    it.channel == NotificationChannel.SMS
            } -> false
            else -> true
        }
}
