package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList

import io.reactivex.processors.BehaviorProcessor

import kotlin.Pair
import kotlin.Unit

/**
 * Hands back the view model's email contacts processor, read anew on every call, paired with Unit.
 */
internal class EmailContactsPairProvider(private val viewModel: BaseNotificationTypeViewModel<*, *>) :
    () -> Pair<BehaviorProcessor<UiContactList>, Unit>
{
    override fun invoke(): Pair<BehaviorProcessor<UiContactList>, Unit> = viewModel.updatedEmailContacts to Unit
}
