/*
 * Decides whether the notification settings may be saved, using the push, SMS, voice and email
 * contact state plus the input value state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.getHasValidSaveBehavior

internal object IsValidForSaveCheck : (
    UIPushContact?,
    UiContactList,
    UiContactList,
    UiContactList,
    NotificationChangedState
) -> Boolean {

  override fun invoke(
      pushContacts: UIPushContact?,
      smsContacts: UiContactList,
      voiceContacts: UiContactList,
      emailContacts: UiContactList,
      inputValueState: NotificationChangedState
  ): Boolean {
    val hasValidSMSContacts = smsContacts.getHasValidSaveBehavior()
    val hasValidVoiceContacts = voiceContacts.getHasValidSaveBehavior()
    val hasValidEmailContacts = emailContacts.getHasValidSaveBehavior()
    val userHasChangedPush = pushContacts?.changedByUser ?: false
    val userHasChangedSms = smsContacts.changedByUser
    val userHasChangedVoice = voiceContacts.changedByUser
    val userHasChangedEmail = emailContacts.changedByUser
    val hasAmountChanged = inputValueState == NotificationChangedState.NOTIFICATION_CHANGED
    val inputIsValid = inputValueState != NotificationChangedState.NOTIFICATION_INVALID

    // Push is not checked here: only the three contact lists must each pass
    // getHasValidSaveBehavior.
    val channelChecks = (hasValidSMSContacts && hasValidVoiceContacts &&
        hasValidEmailContacts)

    // At least one change is required and the input must not be NOTIFICATION_INVALID; a null push
    // contact counts as unchanged. Example: if only email changed and the state is
    // NOTIFICATION_CHANGED the result is true, but with NOTIFICATION_INVALID it is false.
    val userChecks =
      (userHasChangedPush || userHasChangedSms || userHasChangedVoice || userHasChangedEmail ||
          hasAmountChanged) && inputIsValid

    return channelChecks && userChecks
  }
}
