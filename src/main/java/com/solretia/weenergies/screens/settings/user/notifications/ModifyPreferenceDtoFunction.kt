/*
 * Wraps the view model's getModifyPreferenceDto as a seven-argument function object. Every
 * argument is forwarded in order, and the list of modify-preference DTOs comes back untouched.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList

internal class ModifyPreferenceDtoFunction(private val receiver: BaseNotificationTypeViewModel<*, *>) :
    (List<AccountPreference>, UIPushContact?, UiContactList, UiContactList, UiContactList, String?, String?) -> List<PatchAccountPreferencesRequest.ModifyPreferenceDto>
{
    /**
     * Argument order is positional. The three UiContactList parameters share a type, so swapping
     * the sms, voice and email lists still compiles but feeds each list into the wrong slot.
     */
    override fun invoke(
        originalPreferences: List<AccountPreference>,
        pushContact: UIPushContact?,
        smsContacts: UiContactList,
        voiceContacts: UiContactList,
        emailContacts: UiContactList,
        inputKey: String?,
        inputValue: String?
    ): List<PatchAccountPreferencesRequest.ModifyPreferenceDto> =
        receiver.getModifyPreferenceDto(originalPreferences, pushContact, smsContacts, voiceContacts, emailContacts, inputKey, inputValue)
}
