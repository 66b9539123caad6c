/*
 * Holds the latest card state or DataError in a BehaviorProcessor, which replays the newest item
 * to each new subscriber.
 */
package com.solretia.weenergies.storage.memory

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.processors.BehaviorProcessor

class ContextualCardCache {
    val currentCardState: BehaviorProcessor<Either<DataError, ContextualCardState>> =
        BehaviorProcessor.create()
}
