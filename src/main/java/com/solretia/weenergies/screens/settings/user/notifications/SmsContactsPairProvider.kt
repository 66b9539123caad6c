/*
 * Returns the view model's updatedSmsContacts processor paired with Unit. This is the same pair
 * shape that the other contact pair providers here produce.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

import io.reactivex.processors.BehaviorProcessor

import kotlin.Pair
import kotlin.Unit

internal class SmsContactsPairProvider(private val viewModel: BaseNotificationTypeViewModel<*, *>) :
    () -> Pair<BehaviorProcessor<Either<DataError, UiContactList>>, Unit>
{
    override fun invoke(): Pair<BehaviorProcessor<Either<DataError, UiContactList>>, Unit> = viewModel.updatedSmsContacts to Unit
}
