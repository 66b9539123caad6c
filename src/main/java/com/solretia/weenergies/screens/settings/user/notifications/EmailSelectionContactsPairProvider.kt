/*
 * Gives the same result as EmailContactsPairProvider: updatedEmailContacts from the view model,
 * paired with Unit. The Unit mirrors the second parameter of the (UiContactList, Unit) updaters in
 * this package.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

import io.reactivex.processors.BehaviorProcessor

import kotlin.Pair
import kotlin.Unit

internal class EmailSelectionContactsPairProvider(private val viewModel: BaseNotificationTypeViewModel<*, *>) :
    () -> Pair<BehaviorProcessor<Either<DataError, UiContactList>>, Unit>
{
    override fun invoke(): Pair<BehaviorProcessor<Either<DataError, UiContactList>>, Unit> = viewModel.updatedEmailContacts to Unit
}
