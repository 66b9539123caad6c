/*
 * Chooses the enrollment card title from four contact channels. The stay-up-to-date title is
 * returned only when push is disabled and the SMS, email and voice lists are all unchecked. Any
 * single enabled or checked channel, for example email alone, yields the you-are-up-to-date title.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.utils.StringResource

object UpToDateCardTitle : (UIPushContact, UiContactList, UiContactList, UiContactList)
-> StringResource {
    override fun invoke(
        uiPushContact: UIPushContact,
        uiSmsContact: UiContactList,
        uiEmailContact: UiContactList,
        uiVoiceContact: UiContactList,
    ): StringResource {
        return if (!uiPushContact.isEnabled &&
            !uiSmsContact.isChecked &&
            !uiEmailContact.isChecked &&
            !uiVoiceContact.isChecked
        ) {
            StringResource(R.string.outage_enrollment_campaign_stay_up_to_date_title)
        } else {
            StringResource(R.string.outage_enrollment_campaign_you_are_up_to_date_title)
        }
    }
}
