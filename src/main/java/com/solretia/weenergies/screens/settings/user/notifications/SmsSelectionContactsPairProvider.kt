package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList

import io.reactivex.processors.BehaviorProcessor

import kotlin.Pair
import kotlin.Unit

/**
 * This returns the same SMS processor as SmsContactsPairProvider, so both update one stream.
 */
internal class SmsSelectionContactsPairProvider(private val viewModel: BaseNotificationTypeViewModel<*, *>) :
    () -> Pair<BehaviorProcessor<UiContactList>, Unit>
{
    override fun invoke(): Pair<BehaviorProcessor<UiContactList>, Unit> = viewModel.updatedSmsContacts to Unit
}
