/*
 * Turns a list of contact methods into UiContactList sections for SMS, voice and email
 * notifications, and turns one contact method into a push row. Each section builder first decides
 * whether each row is selected. It uses checkedIds when that set is non-null. Otherwise it checks
 * whether enabledContacts holds an entry for that contact id on the section's channel. The builder
 * then appends an add row while fewer than MAX_CONTACTS exist, followed by a notice row. The
 * section checkbox uses isChecked when it is given, or else is true if any contact is subscribed
 * on the channel. hasValidSaveBehavior then judges a built list.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource

/**
 * This limit decides when the add row appears, and it is also passed as the format argument of
 * every notice string.
 */
private const val MAX_CONTACTS = 3

fun List<ContactMethod>.toUiPhoneContacts(
    enabledContacts: List<NotificationContact>,
    isChecked: Boolean?,
    checkedIds: Set<String>?
): UiContactList {

    // If checkedIds is non-null, it decides the selection alone, so an empty set leaves every row
    // unselected. Only a null set falls back to SMS subscriptions. Example: with checkedIds =
    // {"2"}, only id 2 is selected, whatever enabledContacts says.
    val uiPhoneContactList = this.map { contactMethod ->
        UiPhoneContact(
            contactId = contactMethod.id.toString(),
            isSelected = contactMethod.isEnabledIn(checkedIds)
                ?: contactMethod.isEnabledIn(enabledContacts, NotificationChannel.SMS),
            contactInfo = PhoneNumberFormatter.format(contactMethod.contactInfo),
            isEditable = true,
            isDeletable = true,
            isEnabled = true
        )
    }

    val contacts = mutableListOf<UiContact>().apply {
        addAll(uiPhoneContactList)

        // The count comes from the receiver's contact methods, not from the list being built. With
        // 2 numbers the add row and the notice are appended; with 3, only the notice. Either way
        // the notice is the last row.
        if (this@toUiPhoneContacts.size < MAX_CONTACTS) {
            add(UiAddContactInfo(R.string.notifications_add_phone_number))
            add(
                UiContactNotice(
                    StringResource(
                        R.string.notifications_phone_numbers_notice,
                        MAX_CONTACTS
                    )
                )
            )
        } else {
            add(
                UiContactNotice(
                    StringResource(
                        R.string.notifications_phone_numbers_notice,
                        MAX_CONTACTS
                    )
                )
            )
        }
    }

    // This is true whenever the caller passed either override, even if the passed values match the
    // stored subscriptions.
    val isPartiallyChecked = isChecked != null || checkedIds != null
    // Example: if isChecked is null and one contact has an SMS entry in enabledContacts, the
    // checkbox is true; with no entries it is false.
    val isCheckboxChecked =
        isChecked ?: this.any { it.isEnabledIn(enabledContacts, NotificationChannel.SMS) }

    return UiContactList(
        contacts = contacts,
        isChecked = isCheckboxChecked,
        changedByUser = isPartiallyChecked,
        isToggleVisible = true
    )
}

/**
 * This works the same way as toUiPhoneContacts, but it checks the VOICE channel and builds
 * UiVoiceContact rows. The add row reuses the phone number label.
 */
fun List<ContactMethod>.toUiVoiceContacts(
    enabledContacts: List<NotificationContact>,
    isChecked: Boolean?,
    checkedIds: Set<String>?
): UiContactList {

    val uiVoiceContactList = this.map { contactMethod ->
        UiVoiceContact(
            contactId = contactMethod.id.toString(),
            isSelected = contactMethod.isEnabledIn(checkedIds)
                ?: contactMethod.isEnabledIn(enabledContacts, NotificationChannel.VOICE),
            contactInfo = PhoneNumberFormatter.format(contactMethod.contactInfo),
            isEditable = true,
            isDeletable = true,
            isEnabled = true
        )
    }

    val contacts = mutableListOf<UiContact>().apply {
        addAll(uiVoiceContactList)

        if (this@toUiVoiceContacts.size < MAX_CONTACTS) {
            add(UiAddContactInfo(R.string.notifications_add_phone_number))
            add(
                UiContactNotice(
                    StringResource(
                        R.string.notifications_phone_numbers_notice,
                        MAX_CONTACTS
                    )
                )
            )
        } else {
            add(
                UiContactNotice(
                    StringResource(
                        R.string.notifications_phone_numbers_notice,
                        MAX_CONTACTS
                    )
                )
            )
        }
    }

    val isPartiallyChecked = isChecked != null || checkedIds != null
    val isCheckboxChecked =
        isChecked ?: this.any { it.isEnabledIn(enabledContacts, NotificationChannel.VOICE) }

    return UiContactList(
        contacts = contacts,
        isChecked = isCheckboxChecked,
        changedByUser = isPartiallyChecked,
        isToggleVisible = true
    )
}

/**
 * Email rows keep the raw contact text. The first row and any default contact cannot be edited or
 * deleted. A row is disabled when its matching entry is not removable, and any disabled row hides
 * the section toggle.
 */
fun List<ContactMethod>.toUiEmailContacts(
    enabledContacts: List<NotificationContact>,
    isChecked: Boolean?,
    checkedIds: Set<String>?,
    notificationType: NotificationType
): UiContactList {
    val contacts = mutableListOf<UiContact>()

    val uiEmailContactList = this.mapIndexed { index, contactMethod ->
        val notificationContact = enabledContacts.find {
            it.contactSequenceNumber == contactMethod.id
        }

        UiEmailContact(
            contactId = contactMethod.id.toString(),
            isSelected = contactMethod.isEnabledIn(checkedIds)
                ?: contactMethod.isEnabledIn(enabledContacts, NotificationChannel.EMAIL),
            contactInfo = contactMethod.contactInfo,
            isEditable = !contactMethod.isDefault && index != 0,
            isDeletable = !contactMethod.isDefault && index != 0,
            isEnabled = notificationContact?.isRemovable ?: true
        )
    }
    contacts.addAll(uiEmailContactList)

    // Here the add row is optional and the notice is appended afterwards on its own, so the notice
    // is still the last row.
    if (this.size < MAX_CONTACTS) {
        contacts.add(
            UiAddContactInfo(R.string.notifications_add_email)
        )
    }

    // The bill-ready opt-in notice is chosen only for BILL_READY, and only when at least one email
    // row is disabled.
    val hasUnverifiedButSelected = notificationType == NotificationType.BILL_READY &&
            contacts.any { it is UiEmailContact && !it.isEnabled }
    contacts.add(
        UiContactNotice(
            if (hasUnverifiedButSelected) {
                StringResource(
                    R.string.notifications_email_notice_bill_ready_opt_in,
                    MAX_CONTACTS
                )
            } else {
                StringResource(
                    R.string.notifications_email_notice,
                    MAX_CONTACTS
                )
            }
        )
    )

    val isPartiallyChecked = isChecked != null || checkedIds != null
    val isCheckboxChecked =
        isChecked ?: this.any { it.isEnabledIn(enabledContacts, NotificationChannel.EMAIL) }
    // A single disabled email row makes this false, which sets isToggleVisible to false.
    val isValid = !contacts.any { it is UiEmailContact && !it.isEnabled }

    return UiContactList(
        contacts = contacts,
        isChecked = isCheckboxChecked,
        changedByUser = isPartiallyChecked,
        isToggleVisible = isValid
    )
}

/**
 * The push contact row, enabled when this contact is subscribed on the PUSH channel.
 */
fun ContactMethod.toUiPushContact(enabledContacts: List<NotificationContact>) = UIPushContact(
    contactId = id.toString(),
    isEnabled = isEnabledIn(enabledContacts, NotificationChannel.PUSH),
    contactInfo = contactInfo
)

/**
 * This matches on both the sequence number and the channel. Because it uses any, duplicate entries
 * give the same result as one entry.
 */
private fun ContactMethod.isEnabledIn(
    enabledContacts: List<NotificationContact>,
    type: NotificationChannel
): Boolean {
    return enabledContacts.any {
        it.contactSequenceNumber == this.id && it.channel == type
    }
}

/**
 * This returns null when checkedIds is null, which lets callers fall back through the elvis
 * operator. Ids are compared as strings.
 */
private fun ContactMethod.isEnabledIn(checkedIds: Set<String>?): Boolean? {
    return checkedIds?.any { it == this.id.toString() }
}

/**
 * Only UiContactInfo rows count here, so add and notice rows never satisfy the check. Example: a
 * checked section whose contact rows are all unselected gives false.
 */
val UiContactList.hasValidSaveBehavior: Boolean
    get() = if (isChecked) {
        // Checked, requires that at least one is also checked.
        isChecked && contacts.any { it is UiContactInfo && it.isSelected }
    } else {
        // NOT checked, does _not_ require that at least one is checked.
        true
    }

/**
 * This function gives a callable form of the property. The JvmName avoids a JVM signature clash
 * with the property's generated getter, which has the same name.
 */
@JvmName("hasValidSaveBehaviorFun") fun UiContactList.getHasValidSaveBehavior() = hasValidSaveBehavior
