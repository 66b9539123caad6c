/*
 * An email-editing screen that reuses EditContactMethodFragment with email strings and
 * ContactType.EMAIL. Its factory stores the contact id in the arguments under "id".
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.ContactType

class EditEmailFragment : EditContactMethodFragment(
    R.string.edit_profile_edit_email,
    R.string.edit_profile_email_title,
    R.string.edit_profile_delete_email,
    R.string.edit_profile_delete_email,
    R.string.edit_profile_delete_email_alert,
    1,
    false
) {

    override val contactType = ContactType.EMAIL

    companion object {
        /**
         * Lets callers write EditEmailFragment(id) to get a configured instance.
         */
        operator fun invoke(id: Int): EditEmailFragment {
            val fragment = EditEmailFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
