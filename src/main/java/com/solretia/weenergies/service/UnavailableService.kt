/*
 * Exposes a processor that both accepts and emits Boolean unavailability values to its
 * subscribers.
 */
package com.solretia.weenergies.service

import io.reactivex.processors.FlowableProcessor

interface UnavailableService {
    val unavailableState: FlowableProcessor<Boolean>
}
