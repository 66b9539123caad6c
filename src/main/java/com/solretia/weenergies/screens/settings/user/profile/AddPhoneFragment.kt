/*
 * Configures the shared add-contact screen for phone, passing the phone-number notice string, 3
 * and ContactType.PHONE.
 */
package com.solretia.weenergies.screens.settings.user.profile

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.ContactType

class AddPhoneFragment : AddContactMethodFragment(
    R.string.edit_profile_add_phone,
    R.string.edit_profile_phone_title,
    R.string.notifications_phone_numbers_notice_no_max,
    3,
    ContactType.PHONE
)
