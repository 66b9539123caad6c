package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.view.WecPhoneNumber

/**
 * Data required by the dialog that shown for the disconnection flow.
 *
 * @property title title of the dialog
 * @property message message of the dialog
 * @property negativeActionText text for dismissal action
 * @property positiveActionText text for the action button
 * @property phoneNumber number to start a phone call, if null then it's not needed
 */
data class UIDisconnectionDialog(
    val title: StringResource,
    val message: StringResource,
    val negativeActionText: StringResource,
    val positiveActionText: StringResource,
    val phoneNumber: WecPhoneNumber? = null,
)
