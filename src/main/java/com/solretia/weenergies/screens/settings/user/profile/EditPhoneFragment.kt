/*
 * Specialises the shared contact-method editor for phone numbers, passing it phone strings,
 * numeric input and a true flag; invoke builds an instance whose arguments carry the contact id
 * under "id".
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.text.InputType
import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.ContactType

class EditPhoneFragment : EditContactMethodFragment(R.string.edit_profile_edit_phone, R.string.edit_profile_phone_title, R.string.edit_profile_delete_phone, R.string.edit_profile_delete_mobile, R.string.edit_profile_delete_phone_alert, InputType.TYPE_CLASS_NUMBER, true) {

	override val contactType = ContactType.PHONE

	companion object {

		fun invoke(id: Int): EditPhoneFragment {
			val args = Bundle()
			val fragment = EditPhoneFragment()

			args.putInt("id", id)
			fragment.arguments = args

			return fragment
		}
	}
}
