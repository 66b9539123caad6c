/*
 * Applies a contact-list mapper, bound to a fixed value through ApplyMapperToContactList, to a
 * successful result and pushes the outcome into the given BehaviorProcessor. A Left is pushed as
 * it is.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.uimodels.UiContactList
import io.reactivex.processors.BehaviorProcessor

internal class PublishUpdatedContacts<out A, L>(
    private val processor: BehaviorProcessor<Either<L, UiContactList>>,
    private val mapper: (UiContactList, A?) -> UiContactList,
    private val data: A?
) : (Either<L, UiContactList>) -> Unit {
    override fun invoke(either: Either<L, UiContactList>) {
        processor.onNext(
            either.map(ApplyMapperToContactList(mapper, data))
        )
    }
}
