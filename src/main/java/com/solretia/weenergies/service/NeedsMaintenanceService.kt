/*
 * Exposes a processor that both publishes and streams MaintenanceParams values.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.datastore.MaintenanceParams

import io.reactivex.processors.FlowableProcessor

interface NeedsMaintenanceService {
    val maintenanceParams: FlowableProcessor<MaintenanceParams>
}
