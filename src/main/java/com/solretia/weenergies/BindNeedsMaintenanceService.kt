/*
 * Subclassing TypeReference keeps the NeedsMaintenanceService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.NeedsMaintenanceService

import org.kodein.di.TypeReference

class BindNeedsMaintenanceService : TypeReference<NeedsMaintenanceService>()
