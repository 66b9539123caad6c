/*
 * Pushes each selection result, success or DataError, into the shared BehaviorProcessor, which
 * keeps the latest value and replays it to each new subscriber.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import io.reactivex.processors.BehaviorProcessor

internal class ContactSelectionPublisher(
		private val newlySelectedItems: BehaviorProcessor<Either<DataError, Set<String>>>) : (Either<DataError, Set<String>>) -> Unit {

	override fun invoke(it: Either<DataError, Set<String>>) =
			newlySelectedItems.onNext(it)
}
