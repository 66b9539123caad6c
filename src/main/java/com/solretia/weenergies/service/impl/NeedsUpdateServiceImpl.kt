/*
 * Keeps the needs-update flag in a serialized BehaviorProcessor starting at false. Subscribers
 * receive the latest value first, and emissions from any thread are serialized.
 */
package com.solretia.weenergies.service.impl

import com.solretia.weenergies.service.NeedsUpdateService
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class NeedsUpdateServiceImpl : NeedsUpdateService {

    override val needsUpdateState: FlowableProcessor<Boolean> =
        BehaviorProcessor.createDefault(false)
            .toSerialized()
}
