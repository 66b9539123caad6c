/*
 * Exposes a processor through which an update-required flag is published and observed.
 */
package com.solretia.weenergies.service

import io.reactivex.processors.FlowableProcessor

interface NeedsUpdateService {
    val needsUpdateState: FlowableProcessor<Boolean>
}
