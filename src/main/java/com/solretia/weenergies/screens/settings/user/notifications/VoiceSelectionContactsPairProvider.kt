package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList

import io.reactivex.processors.BehaviorProcessor

import kotlin.Pair
import kotlin.Unit

/**
 * This returns the same voice processor as VoiceContactsPairProvider, so both update one stream.
 */
internal class VoiceSelectionContactsPairProvider(private val viewModel: BaseNotificationTypeViewModel<*, *>) :
    () -> Pair<BehaviorProcessor<UiContactList>, Unit>
{
    override fun invoke(): Pair<BehaviorProcessor<UiContactList>, Unit> = viewModel.updatedVoiceContacts to Unit
}
