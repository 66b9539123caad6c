/*
 * Holds the unavailable flag in a serialized BehaviorProcessor starting at false. Subscribers
 * receive the latest value first, and emissions from any thread are serialized.
 */
package com.solretia.weenergies.service.impl

import com.solretia.weenergies.service.UnavailableService
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class UnavailableServiceImpl : UnavailableService {

    override val unavailableState: FlowableProcessor<Boolean> =
        BehaviorProcessor.createDefault(false)
            .toSerialized()
}
