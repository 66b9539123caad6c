/*
 * Holds the current maintenance parameters in a serialized BehaviorProcessor that starts from a
 * default with a false flag. Each new subscriber first receives the latest value, and emissions
 * from any thread are serialized.
 */
package com.solretia.weenergies.service.impl

import com.solretia.weenergies.datastore.MaintenanceParams
import com.solretia.weenergies.service.NeedsMaintenanceService
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class NeedsMaintenanceServiceImpl : NeedsMaintenanceService {

    override val maintenanceParams: FlowableProcessor<MaintenanceParams> =
        BehaviorProcessor.createDefault(MaintenanceParams(false, "", ""))
            .toSerialized()
}
