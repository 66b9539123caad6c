package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList

internal class ModifyPreferenceDtoFunction(private val receiver: BaseNotificationTypeViewModel<*, *>) :
    (List<AccountPreference>, UIPushContact?, UiContactList, UiContactList, UiContactList, String?, String?) -> List<PatchAccountPreferencesRequest.ModifyPreferenceDto>
{
    override fun invoke(
        p1: List<AccountPreference>,
        p2: UIPushContact?,
        p3: UiContactList,
        p4: UiContactList,
        p5: UiContactList,
        p6: String?,
        p7: String?
    ): List<PatchAccountPreferencesRequest.ModifyPreferenceDto> =
        receiver.getModifyPreferenceDto(p1, p2, p3, p4, p5, p6, p7)
}
