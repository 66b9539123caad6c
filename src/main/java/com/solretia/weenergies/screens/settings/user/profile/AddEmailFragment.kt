/*
 * Configures the shared add-contact screen for email, passing null, 32 and ContactType.EMAIL.
 */
package com.solretia.weenergies.screens.settings.user.profile

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.ContactType

class AddEmailFragment: AddContactMethodFragment(
    R.string.edit_profile_add_email,
    R.string.edit_profile_email_title,
    null,
    32,
    ContactType.EMAIL
)
