/*
 * Picks the view model's contact-list processor for a contact type and pairs it with Unit. EMAIL
 * maps to updatedEmailContacts and PHONE maps to updatedSmsContacts. The result has the same shape
 * as the single-channel pair providers in this package.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.ContactType
import com.solretia.weenergies.uimodels.UiContactList

import io.reactivex.processors.BehaviorProcessor

import kotlin.Pair
import kotlin.Unit

internal class ContactTypeProcessorPairProvider(
    private val type: ContactType,
    private val viewModel: BaseNotificationTypeViewModel<*, *>,
) :
    () -> Pair<BehaviorProcessor<Either<DataError, UiContactList>>, Unit>
{
    override fun invoke(): Pair<BehaviorProcessor<Either<DataError, UiContactList>>, Unit> =
        viewModel.run {
            // The label is required here. Inside run, a bare `type` would resolve to
            // viewModel.type, which is the preference type that PreferenceTypeFilter reads.
            // Because this when is an expression, it must cover every ContactType.
            when (this@ContactTypeProcessorPairProvider.type) {
                ContactType.EMAIL -> updatedEmailContacts
                ContactType.PHONE -> updatedSmsContacts
            }
        } to Unit
}
